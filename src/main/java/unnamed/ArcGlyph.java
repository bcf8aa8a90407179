package unnamed;

import java.awt.Dimension;

/**
 * The arc-shaped highlight of the menus: the arc and slant regions, the arc's size and rectangle
 * and the tab end it closes with, set once from the menu art.
 */
public class ArcGlyph
{
    protected static GraphicRegion arc;
    protected static GraphicRegion slant;
    protected static Dimension size;
    protected static GraphicRegion arcRect;
    protected static GraphicRegion tabEnd;

    public static void configure(GraphicRegion arcRegion, GraphicRegion slantRegion, Dimension arcSize,
            GraphicRegion rectRegion, GraphicRegion endRegion)
    {
        arc = arcRegion;
        slant = slantRegion;
        size = arcSize;
        arcRect = rectRegion;
        tabEnd = endRegion;
    }

    /** The space a highlight leaves round what it is drawn round. */
    static final int MARGIN = 6;

    private TimePlate[] parts;

    /**
     * The highlight round a control's labels, drawn behind them in their container: the arc's
     * rectangle across the labels, closed by the tab end when a plate follows them (extra, which a
     * TabGlyph highlights) and by the slant otherwise. It starts hidden.
     */
    public ArcGlyph(Container parent, TimePlate[] labels, TimePlate extra, boolean main)
    {
        TimePlate last = labels[labels.length - 1];
        int left = labels[0].getX() - MARGIN;
        int right = last.getX() + last.getWidth() + MARGIN;
        this.parts = bar(parent, labels[0], extra != null ? tabEnd : slant, false, left, right - left);
    }

    /**
     * A bar of the arc's rectangle as tall as plate and a cap at its left or right end, behind
     * plate.
     */
    static TimePlate[] bar(Container parent, TimePlate plate, GraphicRegion cap, boolean capLeft, int x, int width)
    {
        int y = plate.getY() - MARGIN;
        int height = plate.getHeight() + 2 * MARGIN;
        int capWidth = height / 4;
        int order = plate.getOrder() - 1;
        return new TimePlate[] {
                new TimePlate(parent, arcRect, capLeft ? x + capWidth : x, y, width - capWidth, height, 100, order),
                new TimePlate(parent, cap, capLeft ? x : x + width - capWidth, y, capWidth, height, 100, order) };
    }

    public void setShown(boolean shown)
    {
        show(this.parts, shown);
    }

    static void show(TimePlate[] parts, boolean shown)
    {
        for (int i = 0; i < parts.length; i++)
        {
            parts[i].setVisibleFlag(shown);
        }
    }
}
