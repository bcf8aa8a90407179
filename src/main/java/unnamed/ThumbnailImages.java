package unnamed;

/**
 * The page selector's view: one icon for each page of the chapters menu.
 */
public class ThumbnailImages extends MenuBase
{
    public ThumbnailImages(PlaybackEngine engine, MenuLayout layout, int backViewId,
            int previewViewId)
    {
        super(engine, layout, backViewId, previewViewId);
    }

    /**
     * The icons of the pages the feature's chapters fill.
     */
    public int getItemCount()
    {
        return Math.min(super.getItemCount(), PageSelector.pageCount);
    }
}
