package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

/**
 * Base of the disc's title xlet. The title says what it is through the hooks below (versions,
 * menu timeout, flags), builds its screens for the menu language in createSpecialState, its
 * player in createPlayer and its menus in createMenus. Starting the xlet builds all three, loads
 * the screens' modules, starts the controller's thread and the screen's clock, and then shows the
 * main menu. Other xlets and the player post messages to it; they run on the controller's thread.
 */
public abstract class PlaybackEngine extends MenuScreen implements MessageQueue
{
    public MenuOption mainMenu;
    public MenuOption startupMenu;
    public MenuOption extrasMenu;
    public MenuOption setupMenu;
    public FeaturePlaylistMenu audioMenu;
    public SubtitleMenu subtitleMenu;
    public MenuOption chaptersMenu;
    public MenuOption dashboardMenu;
    public MenuOption resumeDiscMenu;
    /** The menu opened last, the main menu or one opened from it. */
    public MenuButton currentMenu;
    /** The main menu's item whose sub-menu shows beside it, or -1. */
    public int rightSideMainMenuButton = -1;
    /** A menu that a pop-up leads on to past its last item, or null. */
    public PageNavigator linkedMenu;
    /** The pop-up's item waiting for the linked menu, or -1. */
    public int pendingIndex = -1;
    protected MenuLayout menuLayout;
    /** Set while the streamed previews play. */
    protected boolean previewing;

    // ---------------------------------------------------------------- the title's hooks

    public abstract String[] getVersions();

    /**
     * How long a menu waits for a key before it times out.
     */
    public abstract int getTimeoutSeconds();

    protected abstract MenuLayout createSpecialState(Language language);

    protected abstract void createMenus();

    public MenuLayout getMenuState()
    {
        return this.menuLayout;
    }

    /**
     * The title's text style.
     */
    public Theme getTheme()
    {
        return new Theme();
    }

    /**
     * The disc's layout settings.
     */
    public LayoutProperties getLayout()
    {
        return new LayoutProperties();
    }

    // ---------------------------------------------------------------- life cycle

    /**
     * Builds the screens, the player and the menus, then starts the screen.
     */
    protected void initialize() throws InterruptedException
    {
        handleEvent(Language.DEFAULT);
        super.initialize();
    }

    /**
     * Builds the screens for language, the player and the menu tree.
     */
    protected void handleEvent(Language language) throws InterruptedException
    {
        this.menuLayout = createSpecialState(language);
        this.player = createPlayer();
        createMenus();
    }

    /**
     * The screen is set up: the main menu takes focus.
     */
    protected void onActivate()
    {
        setFocusedButton(this.mainMenu);
    }

    protected void onDeactivate()
    {
        resetFocus();
    }

    protected void destroy()
    {
        suspend();
        super.destroy();
    }

    public void postMessage(Message message)
    {
        dispatchMessage(message);
    }

    // ---------------------------------------------------------------- menus

    /**
     * True while a menu opened from the main menu is the current one.
     */
    public boolean isSubMenuOpen()
    {
        return this.currentMenu != null && this.currentMenu != this.mainMenu;
    }

    /**
     * The top menu is showing: the title is not playing.
     */
    public boolean isMainMenu()
    {
        return !isReady();
    }

    /**
     * The menus show as the pop-up over the playing title.
     */
    public boolean isPopupMenu()
    {
        return isReady();
    }

    /**
     * The streamed previews are playing.
     */
    public boolean isInPreview()
    {
        return this.previewing;
    }

    /**
     * The title is playing.
     */
    public boolean isInPlayback()
    {
        return isPlaying();
    }

    /**
     * The main menu's items are in groups that open as pop-ups.
     */
    public boolean isGroupMode()
    {
        return this.mainMenu != null && !((MenuBase) this.mainMenu.getMenuItem()).getGroupNames().isEmpty();
    }

    /**
     * The main menu's form from layout.properties ("mainMenu.layout": arc, side, list or
     * alternate; arc when unset).
     */
    private String getMenuForm()
    {
        return getLayoutSetting("mainMenu.layout", "arc");
    }

    private String getLayoutSetting(String key, String unset)
    {
        getLayout();
        return LayoutProperties.props.getProperty(key, unset).trim();
    }

    public boolean isSideLayout()
    {
        return getMenuForm().equals("side");
    }

    public boolean isListLayout()
    {
        return getMenuForm().equals("list");
    }

    /**
     * The arc's alternate form, whose runs start on the right.
     */
    public boolean isAlternateLayout()
    {
        return getMenuForm().equals("alternate");
    }

    /**
     * The first chapter from which the main menu offers to return to the title
     * ("mainMenu.returnChapter" in layout.properties, 1 when unset).
     */
    public int getMinimumPosition()
    {
        return Integer.parseInt(getLayoutSetting("mainMenu.returnChapter", "1"));
    }

    /**
     * The number of items on one run of the menus' slot grid.
     */
    public int getColumnCount()
    {
        return PageNavigator.RUN_LENGTH;
    }

    /**
     * The current pop-up ends in an item that goes back.
     */
    public boolean hasBackButton()
    {
        if (!(this.currentMenu instanceof PageNavigator))
        {
            return false;
        }
        PageNavigator menu = (PageNavigator) this.currentMenu;
        int last = menu.getItemCount() - 1;
        return last >= 0 && menu.getCell(last) instanceof ExitAction;
    }

    /**
     * The pop-up's item that leads on to the linked menu: its last.
     */
    public int getLinkedIndex()
    {
        return this.currentMenu instanceof PageNavigator ? ((PageNavigator) this.currentMenu).getItemCount() - 1 : -1;
    }

    public void showMenu(PageNavigator menu, int index)
    {
        moveFocus(menu, index);
    }

    /**
     * Takes the pop-up off the playing title.
     */
    public void hideMenu()
    {
        resetFocus();
    }
}
