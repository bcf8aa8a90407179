package unnamed;

/**
 * For panels with bars, this GroupPanel sets up the bar graphics.
 */
public class BarGroupPanel extends OverlayScreen {

	/**
	 * Constructs a new BarGroupPanel.
	 *
	 * @param resolution The application context.
	 * @param host The container the BarGroupPanel belongs to.
	 */
	public BarGroupPanel(AppContext resolution, ChildContainer host) {
		super(resolution);

		ChildContainer barGroup = new ChildContainer(
			host, 400, 184, 723, 57, 123);
		// barMask is a child of barGroup and scrollBarBG a child of barMask, so the background
		// sits inside the mask.
		ClippedContainer barMask = new ClippedContainer(
			barGroup, 400, 184, 723, 57, 1);

		TimePlate textFader = new TimePlate(host,
			BaseGraphicsSet.sharedRegion,
			700, 185, 121);
		TimePlate scrollBarBG =	new TimePlate(barMask,
			BaseGraphicsSet.sharedRegion,
			400, 614, 0);

		// overlays and overlayNames are parallel: the name at each index labels the overlay at
		// that index, so both orders must match.
		overlays = new Overlay[] {
			barGroup, barMask, scrollBarBG, textFader
		};

		overlayNames = new String[] {
			"barGroup", "bar_Mask", "scrollBar_BG", "textFader"
		};
	}

}
