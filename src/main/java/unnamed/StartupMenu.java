package unnamed;

/**
 * The menu of the title's start, over the screen at viewId, before the main menu takes focus.
 */
public class StartupMenu extends MenuOption
{
    public StartupMenu(PlaybackEngine engine, MenuLayout layout, int viewId)
    {
        super(engine, null, new MenuBase(engine, layout, viewId, viewId));
    }
}
