/*
 * Draws a filled rectangle in one colour at an opacity given in percent. Its bounds are kept as
 * left, top, right and bottom edges, and setBarWidth moves only the right edge, so the bar grows
 * or shrinks from a fixed left side.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * A filled rectangle in one colour; its bar width can change, as a progress bar's does.
 */
public class SeekBar extends AbstractPanel
{
    private Color color;

    public SeekBar(Container parent, int x, int y, int width, int height, Color color, int opacity, int order)
    {
        super(parent, opacity, order);
        this.color = color;
        this.left = x;
        this.top = y;
        this.right = x + width;
        this.bottom = y + height;
    }

    public SeekBar(Container parent, int x, int y, int width, int height, Color color, int order)
    {
        this(parent, x, y, width, height, color, 100, order);
    }

    public void setBarWidth(int width)
    {
        // invalidate runs with the old right edge and again with the new one. A negative width is
        // clamped, so setBarWidth(-5) leaves right equal to left.
        invalidate();
        this.right = this.left + Math.max(0, width);
        invalidate();
    }

    public void paint(Graphics2D g)
    {
        Composite old = g.getComposite();
        // Opacity 0 to 100 becomes an alpha fraction, e.g. 60 gives 0.6f. The old composite is put
        // back after the fill so later drawing keeps its own blending.
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, this.opacity / 100f));
        g.setColor(this.color);
        g.fillRect(this.left, this.top, this.right - this.left, this.bottom - this.top);
        g.setComposite(old);
    }

    public void setColor(Color color)
    {
        this.color = color;
        invalidate();
    }
}
