package unnamed;

import java.awt.Image;
import java.util.Arrays;

/**
 * The ticker's font: a strip of glyphs (the ticker body) cut from a font image in the disc's JAR
 * folder 89001, or 89011 when that is missing. The constructor names the image and cuts the body;
 * load waits until the image is read, unload lets it go.
 */
public abstract class TickerAssets
{
    /** The characters the ticker body holds glyphs for, in their order in the strip. */
    private static final String CHARACTERS = " !\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~\u2663";

    /** The font cut from the body of the ticker assets built last. */
    static BitmapFont font;

    protected final boolean hdr;
    protected String treeDirectory = BaseGraphicsSet.primaryJarPath;
    protected String defaultTreeDirectory = BaseGraphicsSet.secondaryJarPath;
    protected Image fontImage;
    /** The width of each glyph in the body; null when they all share its width evenly. */
    protected int[] fontData;
    protected GraphicRegion tickerBody;

    public TickerAssets(boolean isHDR)
    {
        hdr = isHDR;
        loadFonts();
        createTickerBody();
        int[] widths = fontData;
        if (widths == null)
        {
            widths = new int[CHARACTERS.length()];
            Arrays.fill(widths, tickerBody.getWidth() / widths.length);
        }
        font = new BitmapFont(tickerBody, CHARACTERS, widths, 0, tickerBody.getHeight());
    }

    public void load() throws InterruptedException
    {
        GraphicsUtil.loadImage(fontImage);
    }

    public void unload()
    {
        releaseFonts();
        GraphicsUtil.unloadImage(fontImage);
    }

    /**
     * Names the font image (and its glyph widths, when it has them).
     */
    protected abstract void loadFonts();

    protected abstract void createTickerBody();

    /**
     * Lets go of what the font holds beside its image.
     */
    protected abstract void releaseFonts();
}
