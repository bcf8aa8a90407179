package unnamed;

import java.awt.Graphics2D;

/**
 * A Overlay interface defines the necessary components of a UI component
 * with a set of render components that can be recognized by the screen and
 * painted in to the frame buffer.
 */
public interface Overlay {

	void setVisibleFlag(boolean visFlag);
	boolean isDirty();

	/**
	 * 0 (transparent) to 100 (opaque).
	 */
	void setOpacity(int opacity);

	/**
	 * Arguments are corners, not sizes: OverlayManager passes left, top, right, bottom.
	 */
	boolean intersects(int x1, int y1, int x2, int y2);

	void paint(Graphics2D g);

	/**
	 * OverlayManager keeps overlays sorted by this value and paints lower values first.
	 */
	int getOrder();

	void setOrder(int order);

	int getX();
	int getY();
	void setPosition(int x, int y);
	int getWidth();
	int getHeight();

	Container getParent();
	void setParent(Container cont);
}
