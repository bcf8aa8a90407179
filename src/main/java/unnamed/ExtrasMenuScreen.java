/*
 * Builds the extras page as a tree of overlays in the constructor and then registers them by name.
 * group1 is the root; it holds a clipped region (group2) with two full-size page groups, and a
 * header group (group3) with the page title and two region plates. The single selectable button is
 * the deleted-scenes plate, placed on the first page group.
 */
package unnamed;

public class ExtrasMenuScreen extends MenuPage
{
    public ExtrasMenuScreen(ViewContainer owner, PlaybackEngine engine)
    {
        super(owner);
        ChildContainer group1 = new ChildContainer(owner, 0, 0, 950, 1080, 4);
        // The clipped region starts 100 pixels down and is 950 high, so content in the page groups
        // below it shows only inside that band.
        ClippedContainer group2 = new ClippedContainer(group1, 0, 100, 1350, 950, 2);
        ChildContainer group4 = new ChildContainer(group2, 0, 0, 1350, 1080, 2);
        // group4 and group5 share the same origin and size, so they overlap exactly inside the
        // clipped region.
        ChildContainer group5 = new ChildContainer(group2, 0, 0, 1350, 1080, 2);
        ChildContainer group3 = new ChildContainer(group1, 0, 0, 888, 1080, 2);
        TimePlate pagei = new TimePlate(group3, UiAssets.bonusHeader, 284, 95, 14);
        TimePlate pagei3 = new TimePlate(group3, UiAssets.emptyRegion, 302, 979, 5);
        TimePlate pagei2 = new TimePlate(group3, UiAssets.emptyRegion, 302, 168, 5);
        PlateButton thumbnailContainer6 = new PlateButton(new TimePlate(group4, UiAssets.specialFeaturesDeletedScenes, 250, 231, 100, 3), false);
        // The header group is also kept in headerContainer, apart from the named overlay list.
        headerContainer = group3;
        // overlayNames, overlays and buttons match up by index, so overlayNames[i] labels overlays[i]. Both
        // arrays must keep the same order and length.
        overlayNames = new String[]{"group", "headers", "buttonMask", "pageOne", "pageTwo", "extras_header", "downArrow", "upArrow", "ext_01"};
        overlays = new Overlay[]{group1, group3, group2, group4, group5, pagei, pagei3, pagei2, thumbnailContainer6};
        buttons = new Overlay[]{
                thumbnailContainer6};
    }
}
