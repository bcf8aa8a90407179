package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * Glyph control that is on when its stream index is the current one.
 * An index of -1 stands for the "off" entry.
 */
public class ActiveGlyphControl extends GlyphControl implements ou {

	PlaybackEngine controller;
	int index;

	/**
	 * Constructs a new control and registers it with the engine.
	 *
	 * @param timePlate The TimePlate of the control.
	 * @param cb The glyph showing the state.
	 * @param controller The PlaybackEngine to listen to.
	 * @param index The stream index of this control, or -1.
	 * @param mainControl Passed on to the superclass.
	 */
	public ActiveGlyphControl(TimePlate timePlate, ImageSequenceGlyph cb,
			PlaybackEngine controller, int index, boolean mainControl) {
		super(timePlate, cb, mainControl);

		this.controller = controller;
		this.index = index;
		// Registered after index is set, so callbacks already see it.
		controller.L().a(this);
	}

	public boolean isOn() {
		// On when any of three tests holds: the off entry is current, the stored language matches
		// this index, or L().e() equals index.
		return controller != null && (isCurrentFirst() || isCurrentIndex()
				|| controller.L().e() == index);
	}

	private boolean isCurrentFirst() {
		// Applies only to the -1 entry. It matches on mode Descriptor.UNDETERMINED, type
		// ButtonNames.SPECIAL, or a pending start.
		return index == -1 && (StreamSelector.getSecondaryMode(
				controller.L().g()) == Descriptor.UNDETERMINED
			|| StreamSelector.getSecondaryType(
					controller.L().g()) == ButtonNames.SPECIAL
			|| isPendingStart());
	}

	private boolean isPendingStart() {
		// The cast requires the controller to be a MenuScreen. True when the type is
		// ButtonNames.ALTERNATE but no matching stream is found, shown by -1.
		return StreamSelector.getSecondaryType(((MenuScreen)controller).getPlayer()
				.g()) == ButtonNames.ALTERNATE
				&&
			StreamSelector.findStreamIndexByType(
					controller.L().g().S().h(),
					StreamSelector.getSecondaryLanguage(
							controller.L().g()), Descriptor.DEFAULT, ButtonNames.DEFAULT) == -1;
	}

	private boolean isCurrentIndex() {
		// Never true for the -1 entry, and also needs L().f() to be true.
		return index != -1 && StreamSelector.getSecondaryType(
				controller.L().g()) == ButtonNames.ALTERNATE
			&&
				StreamSelector.getSecondaryLanguage(
						controller.L().g()) == StreamSelector.getSecondaryLanguageAt(
								controller.L().g(), index)
				&& controller.L().f();
	}

	public void setOn(boolean on) {
		if (glyph != null) {
				// Frame 2 when on and g_() is positive, frame 1 when on otherwise, frame 0 when
				// off.
				glyph.setFrame(on ? (g_() > 0 ? 2 : 1) : 0);
		}
	}

	public void layoutItems(int centerx, int centery) {
		super.a(centerx, centery);

		c[0].a(centerx, centery);

		int newY = c[0].d() / 2 + c[0].f();

		for (int i = 1; i < c.length; i++) {
			c[i].a(c[i - 1].e() + c[i - 1].g() + 3,
					newY - c[i].d() / 2);
		}

		if (d == null) {
			j = new go(
					c[0].k(), c, d, l);
		} else {
			d.a(
					c[c.length - 1].e() + c[c.length - 1].g() + (l ? 61 : 55),
					newY - d.d() / 2);

			j = new go(
					c[0].k(), c, d, l);

			k = new xs(
					c[0].k(), c, d, l);
		}

		// Same offsets as TimedGlyphControl: 18 to the left and 14 above.
		glyph.setPosition(c[0].e() - 18, newY - 14);
	}

}
