package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * One line of text in a bitmap font that scrolls right to left through its box, as the ticker's
 * feed does: set, it stands just past the box's right edge, and each step moves it left until
 * its end has passed endX (the box's left edge unless given); then it starts again from the right.
 */
public class ScrollingText extends AbstractPanel
{
    /** The pixels the text moves in one step. */
    private static final int STEP = 4;

    private final BitmapFont font;
    private final int endX;
    private String text = "";
    private int textX;

    public ScrollingText(Container parent, BitmapFont font, int x, int y, int width, int height, int opacity, int order)
    {
        this(parent, font, x, y, width, height, opacity, order, x);
    }

    public ScrollingText(Container parent, BitmapFont font, int x, int y, int width, int height, int opacity, int order, int endX)
    {
        super(parent, opacity, order);
        this.font = font;
        this.endX = endX;
        left = x;
        top = y;
        right = x + width;
        bottom = y + height;
        textX = right;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String s)
    {
        text = s == null ? "" : s;
        textX = right;
        invalidate();
    }

    /**
     * Moves the text one step left; false once its end has passed endX, when it goes back to the
     * right.
     */
    public boolean scroll()
    {
        textX -= STEP;
        boolean shown = textX + font.getStringWidth(text) > endX;
        if (!shown)
        {
            textX = right;
        }
        invalidate();
        return shown;
    }

    public void paint(Graphics2D g)
    {
        Composite old = g.getComposite();
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity / 100f));
        font.drawString(g, text, textX, top + (bottom - top - font.getCharHeight()) / 2);
        g.setComposite(old);
    }
}
