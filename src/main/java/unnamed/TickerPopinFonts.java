package unnamed;

/**
 * The pop-in ticker's font: the 20 point ticker font, from the same folder as the default's.
 */
public class TickerPopinFonts extends TickerFontLoader
{
    public TickerPopinFonts(boolean isHDR)
    {
        super(isHDR);
    }

    protected void loadFonts()
    {
        super.loadFonts();
        fontImage = GraphicsUtil.getImage("UniTicker_FuturaHvy_20pt" + (hdr ? "_bt2020_HDR_clip1000" : "") + ".png");
    }

    protected void createTickerBody()
    {
        tickerBody = new GraphicRegion(fontImage, "UniTickerBody", 0, 0, 1152, 27);
    }
}
