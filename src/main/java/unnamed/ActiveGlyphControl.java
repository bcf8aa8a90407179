package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * Glyph control that is on when its stream index is the current one.
 * An index of -1 stands for the "off" entry.
 */
public class ActiveGlyphControl extends GlyphControl implements Highlightable {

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
		controller.getController().addListener(this);
	}

	public boolean isOn() {
		// On when any of three tests holds: the off entry is current, the stored language matches
		// this index, or the subtitle stream shown is index.
		return controller != null && (isCurrentFirst() || isCurrentIndex()
				|| controller.getController().getSubtitleStream() == index);
	}

	private boolean isCurrentFirst() {
		// Applies only to the -1 entry. It matches on mode Descriptor.UNDETERMINED, type
		// ButtonNames.SPECIAL, or a pending start.
		return index == -1 && (StreamSelector.getSecondaryMode(
				controller.getController().getCurrentPlaylistOrMenu()) == Descriptor.UNDETERMINED
			|| StreamSelector.getSecondaryType(
					controller.getController().getCurrentPlaylistOrMenu()) == ButtonNames.SPECIAL
			|| isPendingStart());
	}

	private boolean isPendingStart() {
		// True when the type is ButtonNames.ALTERNATE but no matching stream is found, shown by
		// -1.
		return StreamSelector.getSecondaryType(controller.getController()
				.getCurrentPlaylistOrMenu()) == ButtonNames.ALTERNATE
				&&
			StreamSelector.findStreamIndexByType(
					controller.getController().getCurrentPlaylistOrMenu().getItem().getSubtitleStreams(),
					StreamSelector.getSecondaryLanguage(
							controller.getController().getCurrentPlaylistOrMenu()), Descriptor.DEFAULT, ButtonNames.DEFAULT) == -1;
	}

	private boolean isCurrentIndex() {
		// Never true for the -1 entry, and also needs subtitles to be shown.
		return index != -1 && StreamSelector.getSecondaryType(
				controller.getController().getCurrentPlaylistOrMenu()) == ButtonNames.ALTERNATE
			&&
				StreamSelector.getSecondaryLanguage(
						controller.getController().getCurrentPlaylistOrMenu()) == StreamSelector.getSecondaryLanguageAt(
								controller.getController().getCurrentPlaylistOrMenu(), index)
				&& controller.getController().getCurrentPlaylistOrMenu().isSubtitleDisplayed();
	}

	public void setOn(boolean on) {
		if (glyph != null) {
				// Frame 2 when on and getMode() is positive, frame 1 when on otherwise, frame 0 when
				// off.
				glyph.setFrame(on ? (getMode() > 0 ? 2 : 1) : 0);
		}
	}

	public void setPosition(int centerx, int centery) {
		super.setPosition(centerx, centery);

		labels[0].setPosition(centerx, centery);

		int newY = labels[0].getHeight() / 2 + labels[0].getY();

		for (int i = 1; i < labels.length; i++) {
			labels[i].setPosition(labels[i - 1].getX() + labels[i - 1].getWidth() + 3,
					newY - labels[i].getHeight() / 2);
		}

		if (sidePlate == null) {
			labelHighlight = new ArcGlyph(
					labels[0].getParent(), labels, sidePlate, main);
		} else {
			sidePlate.setPosition(
					labels[labels.length - 1].getX() + labels[labels.length - 1].getWidth() + (main ? 61 : 55),
					newY - sidePlate.getHeight() / 2);

			labelHighlight = new ArcGlyph(
					labels[0].getParent(), labels, sidePlate, main);

			plateHighlight = new TabGlyph(
					labels[0].getParent(), labels, sidePlate, main);
		}

		// Same offsets as TimedGlyphControl: 18 to the left and 14 above.
		glyph.setPosition(labels[0].getX() - 18, newY - 14);
	}

}
