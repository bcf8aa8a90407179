package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * Glyph control that is on when the engine's current value matches
 * the value mapped for this control's type.
 */
public class TimedGlyphControl extends GlyphControl implements er {

	PlaybackEngine controller;
	int[] indices;

	public TimedGlyphControl(TimePlate[] maxIndices, ImageSequenceGlyph active, PlaybackEngine controller, int type, boolean mainControl) {
		super(maxIndices, active, mainControl);

		this.controller = controller;
		// indices is read with getMaxVolume() as the index, so that value must be within its
		// length.
		indices = ItemUtil.a(type);
		// Registered after the fields are set, so any callback already sees controller and
		// indices.
		controller.L().a(this);
	}

	public TimedGlyphControl(TimePlate[] maxIndices, TimePlate active, ImageSequenceGlyph glyph, PlaybackEngine controller, int type, boolean mainControl) {
		super(maxIndices, active, glyph, mainControl);
		this.controller = controller;
		indices = ItemUtil.a(type);
		controller.L().a(this);
	}

	/**
	 * Changes glyph frame to the one activated.
	 * @param on Whether the control should be shown as on or not.
	 */
	public void setOn(boolean on) {
		if (glyph != null) {
			// Frame 2 when on and g_() is positive, frame 1 when on otherwise, frame 0 when off.
			glyph.setFrame(on ? (g_() > 0 ? 2 : 1) : 0);
		 }
		}


	public boolean isOn() {
		int currentAngle = controller.L().d();
		// The cast requires the controller to be a MenuScreen.
		int index = indices[((MenuScreen)controller).getMaxVolume()];

		return currentAngle == index;
		}

	public void layoutItems(int centerx, int centery) {
		super.a(centerx, centery);

		c[0].a(centerx, centery);

		// Each later item is placed from the one before it, so c[0] must be positioned first.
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

		// The glyph is placed 18 to the left and 14 above, relative to c[0] and newY.
		glyph.setPosition(c[0].e() - 18, 
				newY - 14);
	}
}
