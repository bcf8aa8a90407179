/*
 * Draws one shared static image beside the first panel of a list. The image sits left of items[0],
 * centred on it vertically and shifted by the static offsets, and is not drawn while hidden.
 */
package unnamed;

import java.awt.Graphics2D;

public class MenuImageItem extends AbstractPanel {
	protected static GraphicRegion image;
	protected static int offsetY;
	protected static int offsetX;
	private final int originX;
	private final int originY;
	private boolean hidden;

	public MenuImageItem(Container container, AbstractPanel[] items, int index, boolean hidden) {
		super(container, index);
		
		this.hidden = hidden;
		
		// Example: items[0] at x 100 with a 20-wide image and offsetX 4 gives left = 100 − 32 =
		// 68.
		left = items[0].getX() - (image.getWidth() + 8 + offsetX);
		top = items[0].getHeight() / 2 - image.getHeight() / 2 + items[0].getY() + offsetY;
		right = left + image.getWidth();
		bottom = top + image.getHeight();
		
		originX = left;
		originY = top;
	}

	public void paint(Graphics2D g2d) {
		if (!hidden) {
			image.draw(g2d, left, top);
		}
	}

}
