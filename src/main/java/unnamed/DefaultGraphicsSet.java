package unnamed;

import java.awt.Image;
import java.io.File;

/**
 * The ticker's graphics in its default layout, cut from one sheet (SDR or HDR) in the disc's JAR
 * folder 89001, or 89011 when that is missing: the globe, its glow, the end of the scroll bar
 * beside the globe, the bar's body and the pull-down's left edge.
 */
public class DefaultGraphicsSet extends BaseGraphicsSet
{
    public DefaultGraphicsSet(boolean hdr)
    {
        super(hdr);
    }

    protected void initImage()
    {
        image = loadSheet("UniTicker_Composite");
    }

    /**
     * The sheet named name; preload asks for its HDR form.
     */
    protected Image loadSheet(String name)
    {
        primaryJarDir = new File(primaryJarPath);
        secondaryJarDir = new File(secondaryJarPath);
        GraphicsUtil.setImageDirectory(primaryJarDir.exists() ? primaryJarDir : secondaryJarDir);
        return GraphicsUtil.getImage(name + (preload ? "_bt2020_HDR_clip1000" : "") + ".png");
    }

    protected void initRegions()
    {
        GlobeImages.globe = new GraphicRegion(image, "globe", 0, 0, 130, 130);
        GlobeImages.globeGlow = new GraphicRegion(image, "globe_Glow", 130, 0, 180, 180);
        GlobeImages.scrollBarBackground = new GraphicRegion(image, "scrollBar_BG", 310, 0, 60, 57);
        TickerImages.pulldownBgLeft = new GraphicRegion(image, "UniTicker_pulldown_BG_left", 723, 180, 38, 297);
    }

    /**
     * The bar's body, which the globe and the bar screens share.
     */
    protected void initControls()
    {
        sharedRegion = new GraphicRegion(image, "scrollBar_body", 0, 180, 723, 57);
    }
}
