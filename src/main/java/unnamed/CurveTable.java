package unnamed;

import java.util.ArrayList;

/**
 * The ticker's motion, a step a frame on the title's clock: the globe slides in from the right
 * (its group's x through ySteps), the bar opens out from it to the left (its body's x through
 * xSteps), and then the feed's items take turns in the bar, from the first: each scrolls in from
 * the right and out to the left before the next. A layout fills the tables for its widgets.
 */
public abstract class CurveTable implements View
{
    protected int[] xLevels;
    protected int[] yLevels;
    protected int[] offsetLevels;
    protected int[] fadeUp;
    protected int[] fadeDown;
    protected int[] offsets;
    protected int[] curveXs;
    protected int[] curveYs;
    protected int[] xSteps;
    protected int[] ySteps;

    private final AppContext context;
    private final PlaylistHost host;
    private OverlayScreen[] widgets;
    private ChildContainer globe;
    private Overlay bar;
    private ScrollingText text;
    private int step;
    private int item;

    /**
     * x and y place the ticker; the layouts' tables are worked out for them.
     */
    public CurveTable(AppContext context, PlaylistHost host, int x, int y)
    {
        this.context = context;
        this.host = host;
    }

    /**
     * The ticker's screens in WidgetLoader's order: the globe (twice), the bar, the feed and the
     * pull-down.
     */
    public void setWidgets(OverlayScreen[] widgets)
    {
        this.widgets = widgets;
        globe = (ChildContainer) widgets[0].find("globeGroup");
        bar = widgets[2].find("scrollBar_BG");
        text = (ScrollingText) widgets[3].find("textScroll");
    }

    /**
     * Shows the globe, the bar and the feed, and starts the motion with the feed's first item.
     */
    public void start()
    {
        for (int i = 0; i < 4; i++)
        {
            widgets[i].setShown(true);
        }
        step = 0;
        item = 0;
        showItem();
        context.showView(this);
    }

    /**
     * Stops the motion where it is.
     */
    public void stop()
    {
        context.removeView(this);
    }

    public boolean tick()
    {
        if (step < ySteps.length)
        {
            globe.setX(ySteps[step++]);
        }
        else if (step < ySteps.length + xSteps.length)
        {
            bar.setPosition(xSteps[step++ - ySteps.length], bar.getY());
        }
        else if (!text.scroll())
        {
            item = item + 1 < host.getPlaylistInfo().getEntries().size() ? item + 1 : 0;
            showItem();
        }
        return true;
    }

    private void showItem()
    {
        ArrayList entries = host.getPlaylistInfo().getEntries();
        String title = entries.isEmpty() ? "" : ((ContentEntry) entries.get(item)).getTitle();
        DebugLog.log(4, "Ticker - " + title);
        text.setText(title);
    }
}
