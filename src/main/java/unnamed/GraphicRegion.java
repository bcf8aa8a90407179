package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * A named rectangle of a composite image: one graphic of a sprite sheet.
 */
public class GraphicRegion {

	final Image image;
	final String name;
	final int x;
	final int y;
	final int width;
	final int height;

	public GraphicRegion(Image image, String name, int x, int y, int width, int height) {
		this.image = image;
		this.name = name;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public Dimension getSize() {
		return new Dimension(width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Draws the region at its own size with its top left corner at x, y.
	 */
	public void draw(Graphics2D g, int x, int y) {
		draw(g, x, y, width, height);
	}

	/**
	 * Draws the region stretched to the given box.
	 */
	public void draw(Graphics2D g, int x, int y, int width, int height) {
		g.drawImage(image, x, y, x + width, y + height, this.x, this.y, this.x + this.width, this.y + this.height, null);
	}

	public String toString() {
		return name;
	}
}
