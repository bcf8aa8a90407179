package unnamed;

/**
 * The chapters menu: the chapter thumbnails (panel 0) and, at their left, the page selector
 * (panel 1), over the chapters' background. Left from the thumbnails goes to the pages, right from
 * the pages back to the thumbnails, and left from the pages back to the parent menu.
 */
public class ChaptersMenu extends PanelStack
{
    private final boolean locked;

    public ChaptersMenu(PlaybackEngine engine, MenuButton parent, BackgroundFill background,
            ThumbnailComponent[] panels, boolean locked)
    {
        super(engine, parent, background, panels);
        this.locked = locked;
    }

    /**
     * While locked, the page selector keeps its page as the thumbnails move.
     */
    public boolean isLocked()
    {
        return this.locked;
    }

    public void moveLeft()
    {
        if (getCurrentIndex() == 0)
        {
            openPanelTab(1, 3);
        }
        else
        {
            super.moveLeft();
        }
    }

    public void moveRight()
    {
        if (getCurrentIndex() == 1)
        {
            openPanelSlot(0, 2);
        }
    }
}
