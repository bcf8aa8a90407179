package unnamed;

import framework.display.ImageSequenceGlyph;

public abstract class GlyphControl extends MenuWidget implements Toggleable {

   	/**
   	 * Glyph that shows the state of this control.
   	 */
	public ImageSequenceGlyph glyph;

	public GlyphControl(TimePlate[] timePlates, TimePlate timePlate, ImageSequenceGlyph glyph, boolean mainControl) {
		super(timePlates, timePlate, mainControl);
		this.glyph = glyph;
	}

	public GlyphControl(TimePlate timePlate, ImageSequenceGlyph glyph, boolean mainControl) {
		super(timePlate, mainControl);
		this.glyph = glyph;
	}

	public GlyphControl(TimePlate[] timePlates, ImageSequenceGlyph glyph, boolean mainControl) {
		super(timePlates, mainControl);
		this.glyph = glyph;
	}

	/**
	 * Changes glyph frame to the one activated.
	 * @param on Whether the control should be shown as on or not.
	 */
	public void setOn(boolean on) {
		// Without a glyph this does nothing. Frame 0 shows off and frame 1 shows on.
		if (glyph != null) {
			glyph.setFrame(on ? 1 : 0);
		 }
		}

	/**
	 * Sets current value if it is in range.
	 * Re-sets glyph, if there is one.
	 * @param inValue Value to set.
	 */
	public void setIndex(int inValue) {
		// Only values below getIndexCount() are stored. Any other value is ignored, but the glyph is
		// still refreshed from isOn().
		if (inValue < super.getIndexCount()) {
			super.setIndex(inValue);
    	}
		if (glyph != null) {
			setOn(isOn());
		}
	}

	/**
	 * Sets the drawing order of this control and its glyph.
	 */
	public void setOrder(int inValue) {
		super.setOrder(inValue);
		glyph.setOrder(inValue);
	}

	/**
	 * Sets the visibility of this control and its glyph.
	 */
	public void setVisibleFlag(boolean inValue) {
		super.setVisibleFlag(inValue);
		glyph.setVisibleFlag(inValue);
	}

	/**
	 * Sets the container of this control and its glyph.
	 */
	public void setParent(Container newRenderer) {
		super.setParent(newRenderer);
		glyph.setParent(newRenderer);
	}

	/**
	 * Decides which frame setValue shows.
	 */
	public abstract boolean isOn();

}
