package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * A button with two sets of three frames: play (mode 0) and pause (mode 1). setMode keeps the
 * button's state (normal, focused, active) and switches the set.
 */
public class PlayPauseButton extends ImageSequenceGlyph
{
    public PlayPauseButton(Container parent, GraphicRegion play, GraphicRegion pause, int x, int y, int depth)
    {
        super(parent, new GraphicRegion[] { play, play, play, pause, pause, pause }, x, y, 100, depth);
    }

    public void setMode(int mode)
    {
        setFrame(getFrame() % 3 + 3 * mode);
    }
}
