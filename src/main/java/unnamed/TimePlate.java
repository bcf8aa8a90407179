/*
 * Draws a GraphicRegion stretched to a box whose edges (left, top, right, bottom) are set from
 * position and size, where a negative size takes the region's own. Opacity picks plain drawing at
 * 100 or more, alpha blending between 1 and 99, and nothing at 0 or less.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * An overlay that shows a GraphicRegion, stretched to its bounds and drawn with its opacity.
 */
public class TimePlate extends AbstractPanel {

	private GraphicRegion region;

	/**
	 * A width or height of -1 takes the region's own.
	 */
	public TimePlate(Container parent, GraphicRegion region, int x, int y, int width, int height, int opacity, int order) {
		super(parent, opacity, order);
		// Region must be set before place, which reads its size for a negative width or height.
		this.region = region;
		place(x, y, width, height);
	}

	public TimePlate(Container parent, GraphicRegion region, int x, int y, int order) {
		this(parent, region, x, y, -1, -1, 100, order);
	}

	public TimePlate(Container parent, GraphicRegion region, int x, int y, int opacity, int order) {
		this(parent, region, x, y, -1, -1, opacity, order);
	}

	public void setRegion(GraphicRegion region) {
		this.region = region;
		invalidate();
	}

	public void setBounds(int x, int y, int width, int height) {
		invalidate();
		place(x, y, width, height);
		invalidate();
	}

	private void place(int x, int y, int width, int height) {
		left = x;
		top = y;
		// E.g. x 10, width -1 and a region 40 wide give right 50.
		right = x + (width < 0 ? region.getWidth() : width);
		bottom = y + (height < 0 ? region.getHeight() : height);
	}

	public void paint(Graphics2D g) {
		if (opacity >= 100) {
			region.draw(g, left, top, right - left, bottom - top);
		} else if (opacity > 0) {
			Composite old = g.getComposite();
			// E.g. opacity 50 blends at 0.5 over what is already drawn.
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity / 100f));
			region.draw(g, left, top, right - left, bottom - top);
			// Restores the composite so later painting on g is not faded.
			g.setComposite(old);
		}
	}
}
