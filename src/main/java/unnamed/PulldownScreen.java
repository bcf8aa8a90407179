/*
 * Builds the pulldown panel: a 930x720 clipped mask at (943,241) holds a group containing a
 * 720x281 background box at (991,252), a left-side image and three accent-colored bars. The bars
 * at x 1711 and at y 533 and 244 border that box.
 */
package unnamed;

import java.awt.Color;

public class PulldownScreen extends OverlayScreen {

	
	public PulldownScreen(AppContext c, ChildContainer parent) {
		super(c);
		Color color = WidgetLoader.accentColor;

		ClippedContainer mask = new ClippedContainer(parent, 943, 241, 930, 720, 120);
		ChildContainer group = new ChildContainer(mask, 953, 241, 920, 720, 1);

		SeekBar bg = new SeekBar(group, 991, 252, 720, 281, color, 75, 0);
		TimePlate timePlate = new TimePlate(group, TickerImages.pulldownBgLeft, 953, 244, 1);
		SeekBar bgl = new SeekBar(group, 1711, 244, 9, 297, color, 1);
		SeekBar bgb = new SeekBar(group, 991, 533, 720, 8, color, 1);
		SeekBar bgt = new SeekBar(group, 991, 244, 720, 9, color, 1);
		
		overlays = new Overlay[] {group, mask, bg, timePlate, bgl, bgb, bgt};
		// Names pair with overlays by index; group is listed before mask even though mask is its
		// parent.
		overlayNames = new String[] {"pullDownGroup", "pulldownMask", "BG", "UniTicker_pulldown_BG_left", "UniTicker_pulldown_BG_right", "UniTicker_pulldown_BG_bottom", "UniTicker_pulldown_BG_top"};
	}

}
