package unnamed;

import java.awt.Color;

/**
 * The pop-in ticker's pull-down: a body in the accent colour with the left edge image. The pop-in
 * ticker stands low on the screen, so its pull-down lies above it, as wide as the ticker.
 */
public class PopInPulldownScreen extends OverlayScreen
{
    public PopInPulldownScreen(AppContext context, ChildContainer layer, int x, int y)
    {
        super(context);
        Color color = WidgetLoader.accentColor;
        ClippedContainer mask = new ClippedContainer(layer, x, y - 297, 507, 297, 120);
        ChildContainer group = new ChildContainer(mask, x, y - 297, 507, 297, 1);
        SeekBar bg = new SeekBar(group, x + 38, y - 297, 469, 297, color, 75, 0);
        TimePlate left = new TimePlate(group, TickerImages.pulldownBgLeft, x, y - 297, 1);
        overlays = new Overlay[] {group, mask, bg, left};
        overlayNames = new String[] {"pullDownGroup", "pulldownMask", "BG", "UniTicker_pulldown_BG_left"};
    }
}
