package unnamed;

/**
 * Frame-based animated component.
 */
public class AnimatedSprite extends LayeredComponent implements
    OverlayLayer {

    private FrameInfo[] frames;
    private int currentIndex;

    /**
     * Creates an animated component from the given frames.
     *
     * @param parent The parent component.
     * @param frames The descriptions of the animation frames.
     * @param zOrder The ZOrder for the newly created component.
     * @param renderer The renderer for the component.
     */
    public AnimatedSprite(ToolkitManager parent, FrameInfo[] frames, int zOrder, GraphicRegion renderer) {
        // frames must hold at least one entry. Frame 0 supplies the initial image and bounds, and
        // currentIndex starts at 0 to match it.
        super(parent, frames[0].getImage(), frames[0].getX(),
            frames[0].getY(), frames[0].getWidth(), frames[0].getHeight(), zOrder,
            renderer);

        this.frames = frames;
        for (int i = 0; i < frames.length; i++) {
            FrameInfo frame = frames[i];
            // Registers every frame image, not just the shown one. Frames without an image are
            // skipped, and so is everything when no registry exists.
            if (frame.getImage() != null && LayeredComponent.registry != null) {
                LayeredComponent.registry.register(frame.getImage(), this);
            }
        }
    }

    /**
     * Move animation forward to a specific frame.
     */
    public void setFrame(int index) {
        // Skips redrawing when the frame is already shown, so setFrame(0) right after construction
        // does nothing. The index is not range-checked.
        if (this.currentIndex == index) {
            return;
        }
        showFrame(index);
    }

    /**
     * Return the currently shown frame.
     */
    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Get the number of frames for this animated composite.
     */
    public int getFrameCount() {
        return this.frames.length;
    }

    private void showFrame(int index) {
        this.currentIndex = index;
        setRegion(this.frames[index].getImage());
        setBounds(this.frames[index].getX(), this.frames[index].getY(),
            this.frames[index].getWidth(), this.frames[index].getHeight());
    }
}
