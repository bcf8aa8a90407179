package unnamed;

/**
 * A cell with one action for the top menu (idle) and another for the pop-up over the playing
 * title (ready); it runs the one for the current mode.
 */
public class DualSlot extends MenuAction
{
    private final MenuScreen screen;
    private final MenuAction idleItem;
    private final MenuAction readyItem;

    public DualSlot(MenuScreen screen, MenuAction idleItem, MenuAction readyItem)
    {
        this.screen = screen;
        this.idleItem = idleItem;
        this.readyItem = readyItem;
    }

    public MenuAction getIdleItem()
    {
        return this.idleItem;
    }

    public MenuAction getReadyItem()
    {
        return this.readyItem;
    }

    public void execute()
    {
        (this.screen.isReady() ? this.readyItem : this.idleItem).run();
    }
}
