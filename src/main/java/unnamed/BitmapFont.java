package unnamed;

import java.awt.Graphics2D;

/**
 * A font drawn from a strip of glyph images. The glyphs stand side by side in the strip, in the
 * order of the characters they draw; a character the font lacks is skipped.
 */
public class BitmapFont {

	private final String chars;
	private final GraphicRegion[] glyphs;
	private final int spacing;
	private final int lineHeight;
	private final int charHeight;

	/**
	 * @param widths The width of each character's glyph, in the order of chars.
	 * @param spacing The gap between neighbouring glyphs.
	 * @param lineHeight The distance from one line's top to the next one's.
	 */
	public BitmapFont(GraphicRegion strip, String chars, int[] widths, int spacing, int lineHeight) {
		this.chars = chars;
		this.spacing = spacing;
		this.lineHeight = lineHeight;
		charHeight = strip.height;
		glyphs = new GraphicRegion[widths.length];
		int x = strip.x;
		for (int i = 0; i < widths.length; i++) {
			glyphs[i] = new GraphicRegion(strip.image, chars.substring(i, i + 1), x, strip.y, widths[i], strip.height);
			x += widths[i];
		}
	}

	public int getCharWidth(char c) {
		int i = chars.indexOf(c);
		return i < 0 ? 0 : glyphs[i].getWidth();
	}

	/**
	 * From the left of c to the left of next; the gap is left out after the last character, whose
	 * next is '\0'.
	 */
	public int getAdvance(char c, char next) {
		int width = getCharWidth(c);
		return width == 0 || next == '\0' ? width : width + spacing;
	}

	public int getStringWidth(String s) {
		int width = 0;
		for (int i = 0; i < s.length(); i++) {
			width += getAdvance(s.charAt(i), i + 1 < s.length() ? s.charAt(i + 1) : '\0');
		}
		return width;
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public int getCharHeight() {
		return charHeight;
	}

	/**
	 * Draws s with its top left corner at x, y.
	 */
	public void drawString(Graphics2D g, String s, int x, int y) {
		drawString(g, s, x, y, 100);
	}

	/**
	 * Draws s with the distance between characters scaled by the percent.
	 */
	public void drawString(Graphics2D g, String s, int x, int y, int percent) {
		int offset = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			int glyph = chars.indexOf(c);
			if (glyph >= 0) {
				glyphs[glyph].draw(g, x + offset * percent / 100, y);
			}
			offset += getAdvance(c, i + 1 < s.length() ? s.charAt(i + 1) : '\0');
		}
	}
}
