package unnamed;

/**
 * The ticker pull-down's graphics, cut by the widget layer's graphics set.
 */
public class TickerImages
{
    public static GraphicRegion pulldownBgLeft;
}
