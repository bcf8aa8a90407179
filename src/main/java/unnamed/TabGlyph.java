package unnamed;

import java.awt.Dimension;

/**
 * The tab-shaped highlight of the menus: the tab start and slant regions, the arc's size and
 * rectangle, set once from the menu art.
 */
public class TabGlyph
{
    protected static GraphicRegion tabStart;
    protected static GraphicRegion slant;
    protected static Dimension size;
    protected static GraphicRegion arcRect;

    public static void configure(GraphicRegion startRegion, GraphicRegion slantRegion, Dimension arcSize,
            GraphicRegion rectRegion)
    {
        tabStart = startRegion;
        slant = slantRegion;
        size = arcSize;
        arcRect = rectRegion;
    }

    private TimePlate[] parts;

    /**
     * The highlight round the plate that follows a control's labels, drawn behind it: the tab
     * start, then the arc's rectangle across the plate. It starts hidden.
     */
    public TabGlyph(Container parent, TimePlate[] labels, TimePlate extra, boolean main)
    {
        int left = extra.getX() - 2 * ArcGlyph.MARGIN;
        int right = extra.getX() + extra.getWidth() + ArcGlyph.MARGIN;
        this.parts = ArcGlyph.bar(parent, extra, tabStart, true, left, right - left);
    }

    public void setShown(boolean shown)
    {
        ArcGlyph.show(this.parts, shown);
    }
}
