/*
 * Builds a globe group under the given container with the globe, its glow and a scroll-bar
 * background, and registers them by name.
 */
package unnamed;

public class GlobeScreen extends OverlayScreen {
    public GlobeScreen(AppContext context, ChildContainer parentContainer, PlaybackEngine playbackEngine) {
        super(context);

        ChildContainer globeGroup = new ChildContainer(parentContainer, 1668, 121, 300, 173, 122);
        TimePlate globe = new TimePlate(globeGroup, GlobeImages.globe, 1688, 143, 1);
        TimePlate globeGlow = new TimePlate(globeGroup, GlobeImages.globeGlow, 1662, 118, 1);
        // In compact mode, or when WidgetLoader.hideRightEdge is set, the shared region replaces
        // the scroll-bar background image; the position is the same either way.
        TimePlate scrollBarBackground = (playbackEngine.getDisplaySettings().isCompactMode() || WidgetLoader.hideRightEdge) ? new TimePlate(globeGroup, BaseGraphicsSet.sharedRegion, 1708, 184, 0) : new TimePlate(globeGroup, GlobeImages.scrollBarBackground, 1708, 184, 0);

        // overlays and overlayNames are parallel arrays, ordered differently from construction.
        // Reorder both together.
        this.overlays = new Overlay[]{globeGroup, scrollBarBackground, globe, globeGlow};
        this.overlayNames = new String[]{"globeGroup", "scrollBar_BG", "globe", "globe_Glow"};
    }
}
