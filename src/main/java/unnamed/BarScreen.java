package unnamed;

/**
 * The ticker's bar in its default layout: its body, built at the globe and opened out to the left
 * by the ticker's motion, inside a mask that ends at the globe. It lies under the feed's text.
 */
public class BarScreen extends OverlayScreen
{
    public BarScreen(AppContext context, ChildContainer host)
    {
        super(context);
        ChildContainer barGroup = new ChildContainer(host, 985, 184, 723, 57, 119);
        ClippedContainer barMask = new ClippedContainer(barGroup, 985, 184, 723, 57, 1);
        TimePlate scrollBarBG = new TimePlate(barMask, BaseGraphicsSet.sharedRegion, 1708, 184, 0);
        overlays = new Overlay[] {barGroup, barMask, scrollBarBG};
        overlayNames = new String[] {"barGroup", "bar_Mask", "scrollBar_BG"};
    }
}
