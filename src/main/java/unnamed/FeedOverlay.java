/*
 * Builds a full-screen group holding a clipped 700x38 strip at (1010,196) that contains a
 * scrolling ticker text and a text block. All four overlays are registered under names.
 */
package unnamed;

public class FeedOverlay extends OverlayScreen {
	
	public FeedOverlay(AppContext c, ChildContainer parent) {
		super(c);
		ChildContainer feed = new ChildContainer(parent, 0, 0, 1920, 1080, 120);
		ClippedContainer mask = new ClippedContainer(feed, 1010, 196, 700, 38, 140);
		ScrollingText textScroll = new ScrollingText(mask, Fonts.ticker, 1010, 196, 700, 38, 100, 141);
		TextBlock textFade = new TextBlock(mask, Fonts.ticker, "", 10, 1010, 196, 664, 44, 141);
		overlays = new Overlay[] {feed, mask, textScroll, textFade};
		// Names pair with overlays by array position, so both arrays must keep the same order and
		// length.
		overlayNames = new String[] {"feedGroup", "mask", "textScroll", "textFade"};	
	}

}
