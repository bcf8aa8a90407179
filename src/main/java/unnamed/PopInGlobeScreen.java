package unnamed;

/**
 * The pop-in ticker's globe, with its glow, at the left end of the ticker at x, y.
 */
public class PopInGlobeScreen extends OverlayScreen
{
    public PopInGlobeScreen(AppContext context, ChildContainer layer, int x, int y)
    {
        super(context);
        ChildContainer globeGroup = new ChildContainer(layer, x, y, 88, 76, 122);
        TimePlate globe = new TimePlate(globeGroup, GlobeImages.globe, x + 10, y + 8, 60, 60, 100, 1);
        TimePlate globeGlow = new TimePlate(globeGroup, GlobeImages.globeGlow, x, y, 80, 76, 100, 1);
        overlays = new Overlay[] {globeGroup, globe, globeGlow};
        overlayNames = new String[] {"globeGroup", "globe", "globe_Glow"};
    }
}
