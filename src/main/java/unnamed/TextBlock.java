/*
 * Draws bitmap-font text inside a fixed box, aligned horizontally and vertically, with lines too
 * wide for the box cut off with "...". Wrapping runs once whenever text is set, by inserting
 * newline characters within the width and line limit. Painting then splits on those newlines,
 * places the first line through computeTop and steps down by the scaled line height. lineSpacing
 * is a percentage (100 is normal) applied both to line advance and to the widths used for
 * alignment.
 */
package unnamed;

import java.awt.Graphics2D;

public class TextBlock extends AbstractPanel implements TimeLabel {

	private BitmapFont style;
	private boolean prewrapped;
	private int maxLines;
	private String text;
	private int width;
	private int height;
	private int hAlign;
	private int vAlign;
	private int lineSpacing;
	
	/**
	 * Shortest form: top-left alignment, automatic wrapping, and 100 for both spacing and scale.
	 */
	public TextBlock(Container a, BitmapFont style, String text, int maxLines, int x, int y, int width, int height, int visibleFlag) {
		this(a, style, text, maxLines, x, y, width, height, 0, 0, visibleFlag);
	}
	
	public TextBlock(Container a, BitmapFont style, String text, int maxLines, int x, int y, int width, int height, int hAlign, int vAlign, int visibleFlags) {
		this(a, style, text, false, maxLines, x, y, width, height, hAlign, vAlign, visibleFlags);
	}
	
	public TextBlock(Container a, BitmapFont style, String text, boolean prewrapped, int maxLines, int x, int y, int width, int height, int hAlign, int vAlign, int visibleFlags) {
		this(a, style, text, prewrapped, maxLines, x, y, width, height, hAlign, vAlign, 100, 100, visibleFlags);
	}

	public TextBlock(Container a, BitmapFont style, String text, boolean prewrapped, int maxLines, int x, int y, int width, int height, int hAlign, int vAlign, int lineSpacing, int scale, int visibleFlags) {
		super(a, scale, visibleFlags);
		this.style = style;
		this.text = text;
		this.prewrapped = prewrapped;
		this.maxLines = maxLines;
		this.left = x;
		this.top = y;
		this.width = width;
		this.height = height;
		this.right = x + width;
		this.bottom = y + height;
		this.hAlign = hAlign;
		this.vAlign = vAlign;
		this.lineSpacing = lineSpacing;
		// Wrapping must come after width, maxLines and prewrapped are set, because wrapText reads
		// them.
		this.text = wrapText();
	}
	
	public void setText(String s) {
		if (s == null) {
			// Null becomes empty text, which paints as one empty line.
			s = "";
		}
		text = s;
		text = wrapText();
		invalidate();
	}
	
	public void setPosition(int x, int y) {
		// An unchanged position returns early; invalidating before and after the move marks both
		// the old and the new area.
		if (this.left == x && this.top == y) return;
		invalidate();
		this.left = x;
		this.top = y;
		rewrap();
		invalidate();
	}
	
	
	private void rewrap() {
		// Only recomputes right and bottom from the stored size; the text is not wrapped again
		// because the width is unchanged.
		right = left + width;
		bottom = top + height;
	}
	
	public void paint(Graphics2D g) {
		drawLines(g);
	}
	
	private void drawLine(Graphics2D g, String s, int y) {
		// Lines still wider than the box, such as lines of prewrapped text, are cut and given an
		// ellipsis.
		if (style.getStringWidth(s) > width) {
			s = truncate(s);
		}
		// At 100 the plain drawString overload is used; any other value passes lineSpacing on.
		if (lineSpacing == 100) {
			style.drawString(g, s, computeLeft(s), y);
		} else {
			style.drawString(g, s, computeLeft(s), y, lineSpacing);
		}
	}
	
	private int computeTop() {
		// Block height is one line height for each line but the last, plus one character height,
		// scaled by lineSpacing. Example: 3 lines, line height 40, char height 30, spacing 100
		// gives 110; centered in a 200-high box it starts at top + 45.
		int h1 = (getLineCount()-1) * style.getLineHeight() + style.getCharHeight();
		int h2 = bottom - top;
		h1 = h1 * lineSpacing / 100;
		// vAlign 0 means top and 1 means center; any other value aligns to the bottom.
		if (vAlign == 0) {
			return top;
		} else if (vAlign == 1) {
			return top + (h2 - h1) / 2;
		}
		return top + h2 - h1;
	}
	
	private int computeLeft(String s) {
		if (hAlign == 0) {
			return left;
		}
		int l = style.getStringWidth(s);
		l = l * lineSpacing / 100;
		if (hAlign == 1) {
			return left + (width - l) / 2;
		}
		return left + width - l;
	}
	
	public int getLineCount() {
		// Counts newline characters plus one, so empty text counts as one line.
		int count = 1;
		int n = text.length();
		for (int i = 0; i < n; i++) {
			if (text.charAt(i) == '\n') {
				count++;
			}		
		}
		return count;
	}
	
	public String truncate(String s) {
		// Sums the pair advances until they exceed the width minus the ellipsis width, then cuts
		// before the character that crossed. Example: with width 100 and "..." 12 wide, the cut
		// comes at the first index where the total passes 88.
		int width2 = width - style.getStringWidth("...");
		int w = 0;
		int n = s.length()-1;
		for (int i = 0; i < n; i++) {
			char a = s.charAt(i);
			char b = s.charAt(i+1);
			w = w + style.getAdvance(a, b);
			if (w > width2) {
				return s.substring(0, i) + "...";
			}
		}
		return s;
	}
	
	private void drawLines(Graphics2D g) {
		// After each newline, y moves down by the line height scaled by lineSpacing. The text
		// after the last newline is drawn as the final line, even when it is empty.
		int begin = 0, i = 0, lineHeight = style.getLineHeight();
		int y = computeTop();
		int n = text.length();
		for (i = 0; i < n; i++) {
			if (text.charAt(i) == '\n') {
				drawLine(g, text.substring(begin, i), y);
				begin = i + 1;
				y += lineHeight * lineSpacing / 100;
			}
		}
		drawLine(g, text.substring(begin), y);
	}
	
	private String wrapText() {
		// Prewrapped text is kept exactly as given, and no line limit is applied.
		if (prewrapped) return text;
		StringBuffer s2 = new StringBuffer();
		int linePos = 0;
		int lineWidth = 0;
		int textWidth = this.width;
		int lastSpace = 0;
		int lastSpaceWidth = 0;
		int lineCount = 1;
		int n = text.length();
		// lineWidth tracks the current line's width. Each character's plain width is added for the
		// overflow test and then swapped for its kerned advance to the next character.
		for (int i = 0; i < n && lineCount <= maxLines; i++) {
			char c = text.charAt(i);
			char cNext = (i < text.length()-1) ? text.charAt(i+1) : '\0';
			int kerning = style.getAdvance(c, cNext);
			int charWidth = style.getCharWidth(c);
			lineWidth += charWidth;
			if (c == '\n') {
				// Explicit newlines are copied through, start a new line and reset the width.
				s2.append(text.substring(linePos, i+1));
				linePos = i + 1;
				lineCount++;
				lineWidth = 0;
			} else if (c == ' ') {
				// Remembers the latest space and the width up to and including it, so a later
				// break can carry the rest of the word onto the next line.
				lastSpace = i;
				lastSpaceWidth = lineWidth;
			} else if (lineWidth > textWidth && lastSpace > linePos) {
				s2.append(text.substring(linePos, lastSpace));
				s2.append("\n");
				lineCount++;
				linePos = lastSpace + 1;
				lineWidth -= lastSpaceWidth;
			} else if (lineWidth > textWidth) {
				s2.append(text.substring(linePos, i));
				s2.append("\n");
				lineCount++;
				linePos = i;
				lineWidth = charWidth;
			}
			lineWidth -= charWidth;
			lineWidth += kerning;
		}
		// The tail is appended only if the line limit was not reached; otherwise the break that
		// passed the limit is dropped.
		if (lineCount <= maxLines) {
			s2.append(text.substring(linePos));
		} else {
			// Example: maxLines 2 with text needing a third line stops with lineCount 3, so the
			// trailing newline is removed and the third line's text is discarded.
			s2.setLength(s2.length() - 1);
		}
		return s2.toString();
	}
}
