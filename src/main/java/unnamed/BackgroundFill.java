package unnamed;

import java.awt.Color;

/**
 * The chapters menu's background view, with its fill: the colour the playback screen sets shows
 * in the fill (transparent while the video fills the screen).
 */
public class BackgroundFill extends MenuView
{
    private static SeekBar fill;

    public BackgroundFill(PlaybackEngine engine, MenuLayout layout, int backViewId,
            int previewViewId, String fillName)
    {
        super(engine, layout, backViewId, previewViewId);
        fill = (SeekBar) getOverlay(fillName);
    }

    public static void setColor(Color color)
    {
        if (fill != null)
        {
            fill.setColor(color);
        }
    }
}
