/*
 * Image-sequence glyph that swaps its region, size and stacking order per frame while keeping a
 * base position. Offsets are stored relative to frame 0, so showFrame removes the current frame's
 * offset from the current position and adds the new frame's. frameMap holds a per-frame order that
 * goes to the superclass's setOrder whenever a frame is shown.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

public class FrameSequenceGlyph extends ImageSequenceGlyph {

	/**
	 * Takes ImageSequenceGlyph's arrays; frameMap starts as its alphas.
	 */
	public FrameSequenceGlyph(Container parent, GraphicRegion[] frames, int[] xOffsets, int[] yOffsets, int[] widths, int[] heights, int[] alphas, int depth) {
		super(parent, frames, xOffsets, yOffsets, widths, heights, alphas, depth);
		frames2 = frames;
		offsetX = toRelativeOffsets(xOffsets);
		offsetY = toRelativeOffsets(yOffsets);
		widths2 = widths;
		heights2 = heights;
		frameMap = alphas;
	}

	public void setFrame(int f) {
		// Asking for the frame already shown does nothing; setFrames and setOffsets re-lay out the
		// current frame themselves.
		if (frame == f) {
			return;
		}
		this.showFrame(f);
	}

	public int getFrame() {
		return this.frame;
	}

	public int frameCount() {
		return frames2.length;
	}

	public void setFrames(GraphicRegion[] frames) {
		if (this.frames2 == frames) return;
		this.frames2 = frames;
		showFrame(frame);
	}
	
	public void setOrder(int index) {
		// frameMap is filled with index only for the duration of the superclass call, then its
		// previous values are restored from the copy.
		int[] tmp = new int[frameMap.length];
		for (int i = 0, n = frameMap.length; i < n; i++) {
			tmp[i] = frameMap[i];
			frameMap[i] = index;
		}
		super.setOrder(index);
		frameMap = tmp;
	}

	private void showFrame(int f) {
		// The base is computed from the old frame before frame is updated. Example: x offsets
		// {100,120} become {0,20}; at frame 0 and x 100, showing frame 1 keeps base 100 and moves
		// to x 120.
		int xOffs = getX() - offsetX[frame];
		int yOffs = getY() - offsetY[frame];
		this.frame = f;
		setRegion(frames2[f]);
		setBounds(xOffs + offsetX[f], yOffs + offsetY[f], widths2[f], heights2[f]);
		int[] tmp = new int[frameMap.length];
		int i = 0;
		for (int n = frameMap.length; i < n; i++) {
			tmp[i] = frameMap[i];
		}
		super.setOrder(frameMap[f]);
		frameMap = tmp;
	}

	public void setOffsets(int[] x, int[] y) {
		// x[0] and y[0] become the base position, and both arrays are rebased against them before
		// the current frame is laid out again.
		setPosition(x[0], y[0]);
		offsetX = toRelativeOffsets(x);
		offsetY = toRelativeOffsets(y);
		showFrame(frame);
	}

	private static int[] toRelativeOffsets(int[] ints) {
		// Example: {30,50,40} becomes {0,20,10}. An empty array throws at ints[0].
		int[] out = new int[ints.length];
		int ref = ints[0];
		for (int i = 0; i < out.length; i++) {
			out[i] = ints[i] - ref;
		}
		return out;
	}

	private GraphicRegion[] frames2;
	private int[] offsetX;
	private int[] offsetY;
	private int[] widths2;
	private int[] heights2;
	public int[] frameMap;
	private int frame;

}
