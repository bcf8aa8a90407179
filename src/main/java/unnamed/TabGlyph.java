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
}
