/*
 * Builds a menu page of five image buttons under a header. A 950x1080 content group at depth 4
 * holds a clipping area and a header with a heading image and up and down arrows. The clipping
 * area holds two page groups, and the buttons are placed only on the first.
 */
package unnamed;

public class SettingsScreen extends MenuPage {

	public SettingsScreen(ViewContainer parent, PlaybackEngine engine) {
		super(parent);

		ChildContainer content = new ChildContainer(parent, 0, 0, 950, 1080, 4);

		// The clip starts at y 100 and is 950 tall, so page content shows only between y 100 and
		// 1050.
		ClippedContainer cutoff = new ClippedContainer(content, 0, 100, 1350, 950, 2);
		ChildContainer page1 = new ChildContainer(cutoff, 0, 0, 1350, 1080, 2);
		// page2 gets no children here.
		ChildContainer page2 = new ChildContainer(cutoff, 0, 0, 1350, 1080, 2);

		ChildContainer header = new ChildContainer(content, 0, 0, 888, 1080, 2);
		TimePlate heading = new TimePlate(header, UiAssets.deletedScenesHeader, 284, 95, 14);

		// The arrows sit below (y 979) and above (y 168) the button column, and both start with
		// the empty region.
		TimePlate down_arrow = new TimePlate(header, UiAssets.emptyRegion, 302, 979, 5);
		TimePlate up_arrow = new TimePlate(header, UiAssets.emptyRegion, 302, 168, 5);
		// Buttons step down about 80 pixels each (231, 311, 391, 471, 548) while shifting left.
		// Each is passed the false flag.
		PlateButton ext_01 = new PlateButton(new TimePlate(page1, UiAssets.deletedScenesPlayAll, 250, 231, 100, 3), false);
		PlateButton ext_02 = new PlateButton(new TimePlate(page1, UiAssets.deletedSceneZedFlirts, 232, 311, 100, 3), false);
		PlateButton ext_03 = new PlateButton(new TimePlate(page1, UiAssets.deletedSceneTessaZed, 218, 391, 100, 3), false);
		PlateButton ext_04 = new PlateButton(new TimePlate(page1, UiAssets.deletedSceneTessMeetsScott, 208, 471, 100, 3), false);
		PlateButton ext_05 = new PlateButton(new TimePlate(page1, UiAssets.deletedSceneWeddingPrep, 201, 548, 100, 3), false);

		headerContainer = header;
		// Names pair with overlays by index; buttons lists the five buttons in top-to-bottom
		// order.
		overlayNames = new String[] {"group", "headers", "buttonMask", "pageOne", "pageTwo", "extras_header", "downArrow", "upArrow", "ext_01", "ext_02", "ext_03", "ext_04", "ext_05"};
		overlays = new Overlay[] {content, header, cutoff, page1, page2, heading, down_arrow, up_arrow, ext_01, ext_02, ext_03, ext_04, ext_05};
		buttons = new Overlay[] {ext_01, ext_02, ext_03, ext_04, ext_05};
	}
	
}
