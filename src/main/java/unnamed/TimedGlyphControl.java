package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * Glyph control that is on when the engine's current value matches
 * the value mapped for this control's type.
 */
public class TimedGlyphControl extends GlyphControl implements Highlightable {

	PlaybackEngine controller;
	int[] indices;

	public TimedGlyphControl(TimePlate[] maxIndices, ImageSequenceGlyph active, PlaybackEngine controller, int type, boolean mainControl) {
		super(maxIndices, active, mainControl);

		this.controller = controller;
		// indices is read with getMaxVolume() as the index, so that value must be within its
		// length.
		indices = ItemUtil.toChapterMap(type);
		// Registered after the fields are set, so any callback already sees controller and
		// indices.
		controller.getController().addListener(this);
	}

	public TimedGlyphControl(TimePlate[] maxIndices, TimePlate active, ImageSequenceGlyph glyph, PlaybackEngine controller, int type, boolean mainControl) {
		super(maxIndices, active, glyph, mainControl);
		this.controller = controller;
		indices = ItemUtil.toChapterMap(type);
		controller.getController().addListener(this);
	}

	/**
	 * Changes glyph frame to the one activated.
	 * @param on Whether the control should be shown as on or not.
	 */
	public void setOn(boolean on) {
		if (glyph != null) {
			// Frame 2 when on and getMode() is positive, frame 1 when on otherwise, frame 0 when off.
			glyph.setFrame(on ? (getMode() > 0 ? 2 : 1) : 0);
		 }
		}


	public boolean isOn() {
		int currentAngle = controller.getController().getCurrentPlaylistOrMenu().getAudioStreamNumber();
		// The cast requires the controller to be a MenuScreen.
		int index = indices[((MenuScreen)controller).getMaxVolume()];

		return currentAngle == index;
		}

	public void setPosition(int centerx, int centery) {
		super.setPosition(centerx, centery);

		labels[0].setPosition(centerx, centery);

		// Each later item is placed from the one before it, so labels[0] must be positioned first.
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

		// The glyph is placed 18 to the left and 14 above, relative to labels[0] and newY.
		glyph.setPosition(labels[0].getX() - 18, 
				newY - 14);
	}
}
