/*
 * Shows a looping twelve-frame loading animation. start makes the glyph visible and adds this view
 * to the scope, tick moves on one frame, and stop undoes start in reverse order.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * A preview while content loads: the loading loop turning on the screen, one frame a tick.
 */
public class LoadingPreview implements View
{
    private final ViewContainer scope;
    private final ImageSequenceGlyph loop;

    public LoadingPreview(ViewContainer scope, int x, int y)
    {
        this.scope = scope;
        this.loop = new ImageSequenceGlyph(scope, new GraphicRegion[] { UiAssets.loadingLoop01,
                UiAssets.loadingLoop02, UiAssets.loadingLoop03, UiAssets.loadingLoop04,
                UiAssets.loadingLoop05, UiAssets.loadingLoop06, UiAssets.loadingLoop07,
                UiAssets.loadingLoop08, UiAssets.loadingLoop09, UiAssets.loadingLoop10,
                UiAssets.loadingLoop11, UiAssets.loadingLoop12 }, x, y, 100, 20);
    }

    public void start()
    {
        this.loop.setVisibleFlag(true);
        this.scope.showView(this);
    }

    public void stop()
    {
        // The view is removed before the glyph is hidden, the reverse of start.
        this.scope.removeView(this);
        this.loop.setVisibleFlag(false);
    }

    public boolean tick()
    {
        // The count wraps the frame back to the start, so frame 11 is followed by 12 % 12 = 0.
        this.loop.setFrame((this.loop.getFrame() + 1) % this.loop.frameCount());
        return true;
    }
}
