/*
 * Builds the subtitle page: a header image, a disclaimer plate and three option controls. Each
 * control pairs a label plate with a three-frame indicator glyph and receives the playback engine
 * plus its own integer (1, 2, or -1 for the off option). Names pair with overlays by index, and
 * buttons lists the three controls in top-to-bottom order.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

public class SubtitlesScreen extends MenuPage {

	public SubtitlesScreen(ViewContainer parent, PlaybackEngine engine) {
		super(parent);

		ChildContainer group = new ChildContainer(parent, 0, 0, 1190, 1080, 4);
		ChildContainer page1 = new ChildContainer(group, 0, 0, 1190, 1080, 2);
		ChildContainer header = new ChildContainer(group, 0, 0, 888, 1080, 2);

		TimePlate heading = new TimePlate(header, UiAssets.subsHeader, 283, 95, 41);

		// Each indicator sits 18 to 19 pixels left of its label and a few pixels lower. Its frames
		// are empty, normal and selected, so frame 0 shows nothing.
		ActiveGlyphControl engSdh = new ActiveGlyphControl(
		      new TimePlate(page1, UiAssets.subsEngSdh, 250, 231, 100, 18),
		      new ImageSequenceGlyph(page1,
		                             new GraphicRegion[] { UiAssets.emptyRegion, UiAssets.globalsIndicatorNormal, UiAssets.globalsIndicatorSelected }, 231, 234, 100, 19),
		      engine, 1, false);
		ActiveGlyphControl spanish = new ActiveGlyphControl(
		      new TimePlate(page1, UiAssets.subsSpanish, 231, 307, 100, 15),
		      new ImageSequenceGlyph(
		         page1,
		         new GraphicRegion[] { UiAssets.emptyRegion, UiAssets.globalsIndicatorNormal, UiAssets.globalsIndicatorSelected }, 212, 314, 100, 16),
		      engine, 2, false);
		ActiveGlyphControl off = new ActiveGlyphControl(
		      new TimePlate(page1, UiAssets.defaultSetupButton, 216, 391, 100, 9),
		      new ImageSequenceGlyph(
		         page1,
		         new GraphicRegion[] { UiAssets.emptyRegion, UiAssets.globalsIndicatorNormal, UiAssets.globalsIndicatorSelected }, 198, 394, 100, 10),
		      engine, -1, false);
		TimePlate disclaimer = new TimePlate(page1, UiAssets.subsSdhText, 192, 512, 7);

		headerContainer = header;
		overlayNames = new String[] { "group", "pageOne", "headers", "setup_header", "englishSDH", "spanish", "subsOff", "setup_SDH" };
		overlays = new Overlay[] { group, page1, header, heading, engSdh, spanish, off, disclaimer };
		buttons = new Overlay[] { engSdh, spanish, off };
	}
	
}
