/*
 * Loads the ticker font image, adding an HDR suffix to the file name when the hdr flag is set,
 * from the tree directory or, when that directory does not exist, from the default one.
 * createTickerBody then cuts a 1555 by 36 region at 0,0 from that image.
 */
package unnamed;

import java.io.File;

/**
 * Loads the font graphics for tickers
 */
public class TickerFontLoader extends TickerAssets
{
    public TickerFontLoader(boolean isHDR)
    {
        super(isHDR);
    }

    /**
     * load font images
     */
    protected void loadFonts()
    {
        String hdrSuffix = "";
        File treeFile = new File(treeDirectory + File.separator);
        File treeDefaultFile = new File(defaultTreeDirectory + File.separator);

        if (hdr)
        {
            hdrSuffix = "_bt2020_HDR_clip1000";
            DebugLog.log(4, "load HDR ticker 20 fonts graphics");
        }
        else
        {
            DebugLog.log(4, "load SDR ticker 20 fonts graphics");
        }

        GraphicsUtil.setImageDirectory(treeFile);
        if (treeFile.exists() == false)
        {
            GraphicsUtil.setImageDirectory(treeDefaultFile);
        }
        fontImage = GraphicsUtil.getImage("UniTicker_FuturaHvy_27pt" + hdrSuffix + ".png");
        fontData = null;

    }

    /**
     * load ticker body images
     */

    protected void createTickerBody()
    {
        // Reads fontImage, so loadFonts must run first for this region to use the loaded image.
        tickerBody = new GraphicRegion(fontImage, "UniTickerBody", 0, 0, 1555, 36);
    }

    protected void releaseFonts()
    {

    }

}
