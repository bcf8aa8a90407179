package unnamed;

/**
 * The pop-in ticker's motion: it pops in where it stands, so its globe and bar do not slide, and
 * only the feed's items scroll through it.
 */
public class PopInLayout extends CurveTable
{
    public PopInLayout(AppContext context, PlaylistHost host, int x, int y)
    {
        super(context, host, x, y);
        xSteps = new int[0];
        ySteps = new int[0];
    }
}
