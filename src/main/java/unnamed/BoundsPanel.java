/*
 * Computes the bounding rectangle of a set of button panels and derives this panel's top and
 * bottom edges from it. The edges pad vertically around either the buttons or a taller highlight
 * panel, with a fixed total height in compact mode.
 */
package unnamed;

import java.awt.Rectangle;

public abstract class BoundsPanel extends AbstractPanel {

	protected final Rectangle bounds;
	protected final boolean compact;

	protected BoundsPanel(Container parent, AbstractPanel[] buttons, AbstractPanel highlight, boolean compact) {
		super(parent, Integer.MIN_VALUE);

		this.compact = compact;

		this.bounds = computeBounds(buttons);

		// The highlight sets the vertical span only when it is taller than the buttons' combined
		// bounds.
		boolean showHighlight = highlight != null && highlight.getHeight() > bounds.height;
		int resetCenter = showHighlight? highlight.getY(): bounds.y;
		int resetHeight = showHighlight? highlight.getHeight(): bounds.height;

		// Compact mode fixes the total height at 105; otherwise 13 pixels pad each side. Example:
		// resetHeight 80 gives resetH 106 and resetY 13, so top is y-13 and bottom is y+93;
		// compact gives resetY 12.
		int resetH = compact? 105: resetHeight + 26;
		int resetY = (resetH - resetHeight) / 2;

		this.top = resetCenter - resetY;
		this.bottom = resetCenter + resetHeight + resetY;
	}

	private static Rectangle computeBounds(AbstractPanel[] widgets) {
		// The start values assume widgets lie inside a 1920x1080 screen; an empty array yields a
		// rectangle of width -1920 and height -1080.
		int x0 = 1920;
		int x1 = 0;
		int y0 = 1080;
		int y1 = 0;
		for (int i = 0; i < widgets.length; i++) {
			AbstractPanel widget = widgets[i];
			if (widget.getX() < x0) x0 = widget.getX();
			if (widget.getY() < y0) y0 = widget.getY();
			if (widget.getX() + widget.getWidth() > x1) x1 = widget.getX() + widget.getWidth();
			if (widget.getY() + widget.getHeight() > y1) y1 = widget.getY() + widget.getHeight();
		}
		return new Rectangle(x0, y0, x1 - x0, y1 - y0);
	}

	protected static int scaled(int x) {
		// Rounds up, so scaled(10), with SCALE about 0.271, gives 3.
		return (int) Math.ceil(SCALE * x);
	}

	protected static float SCALE = 0.2713568F;

}
