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
}
