package unnamed;

/**
 * The ticker globe's graphics, cut by the widget layer's graphics set.
 */
public class GlobeImages
{
    public static GraphicRegion globe;
    public static GraphicRegion globeGlow;
    public static GraphicRegion scrollBarBackground;
}
