package unnamed;

/**
 * The ticker's graphics in its pop-in layout: the default set's regions, cut from the pop-in
 * sheet.
 */
public class PopInGraphicsSet extends DefaultGraphicsSet
{
    public PopInGraphicsSet(boolean hdr)
    {
        super(hdr);
    }

    protected void initImage()
    {
        image = loadSheet("UniTicker_PopIn_Composite");
    }
}
