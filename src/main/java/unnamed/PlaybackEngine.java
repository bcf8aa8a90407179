package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;
import com.lormevio.bluray.sidecar.SidecarCommand;
import com.lormevio.bluray.sidecar.SidecarResponse;
import com.lormevio.bluray.universal.bootloader.BootloaderProxy;

import framework.title.TitleChangeProxy;

import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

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
    public ResumeDiscMenu resumeDiscMenu;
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
    private final EventBus eventBus = new EventBus();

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
     * Builds the player, the screens and the menus, starts the screen, then the BD-Live reports
     * and ticker.
     */
    protected void initialize() throws InterruptedException
    {
        handleEvent(toLanguage(UniversalReservedGprs.getTopMenuLanguage()));
        super.initialize();
        startReporting();
        startTicker();
    }

    /**
     * Builds the player, the screens for language (their indicators follow the player) and the
     * menu tree.
     */
    protected void handleEvent(Language language) throws InterruptedException
    {
        this.player = createPlayer();
        this.menuLayout = createSpecialState(language);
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
        cleanup();
        stopTicker();
        stopReporting();
        suspend();
        cleanup();
        super.destroy();
    }

    public void postMessage(Message message)
    {
        dispatchMessage(message);
    }

    /**
     * A request to the BD-Live server found the network session connected.
     */
    static void sessionConnected(PlaybackEngine target)
    {
        DebugLog.log(3, "BD-Live session connected for " + target.getClass().getName());
    }

    /**
     * The player's region (market) code; 73 is the home market.
     */
    public int getRegionCode()
    {
        return PlayerConfiguration.getDimension();
    }

    public EventBus getEventBus()
    {
        return this.eventBus;
    }

    // ---------------------------------------------------------------- menus

    /**
     * The language of a menu-language code as the player's registers hold it.
     */
    public Language toLanguage(int code)
    {
        return Language.forCode(code);
    }

    public int getLanguageCode(Language language)
    {
        return language.getCode();
    }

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
     * The menus show as the pop-up over the playing title: its playback screen takes the keys.
     */
    public boolean isPopupMenu()
    {
        return this.keyTarget instanceof PlaybackScreen;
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

    /** Told of the companion's file transfers; none is set, as the title takes no files. */
    public TransferListener transferListener;
    /** The second-screen link while its plugin serves the companion, or null. */
    private SidecarBridge sidecar;

    /**
     * The sidecar plugin serves the companion through bridge: the commands the title carries out
     * are named to it.
     */
    void setSidecar(SidecarBridge bridge)
    {
        this.sidecar = bridge;
        bridge.registerCommandHandler("play");
        bridge.registerCommandHandler("menu");
    }

    /**
     * The menu language, as the companion asks for it.
     */
    public String getLanguage()
    {
        return toLanguage(UniversalReservedGprs.getTopMenuLanguage()).toString();
    }

    /**
     * A command from the companion: "play" plays the feature as the main menu's Play does, "menu"
     * shows the top menu as the remote's top menu key does; each is answered OK.
     */
    public void commandReceived(SidecarCommand command)
    {
        if (command.getName().equals("play"))
        {
            new PlayAction(this).execute();
        }
        else
        {
            this.sidecar.onTopMenuPressed();
        }
        this.sidecar.sendResponse(command, new SidecarResponse("OK", command.getName()));
    }

    /**
     * The companion's answer to a command of the title's.
     */
    public void responseReceived(SidecarCommand command, SidecarResponse response)
    {
        DebugLog.log(2, "PlaybackEngine - companion answered " + command.getName() + ": " + response.getStatus() + " "
                + response.getText());
    }

    /**
     * A user operation that the disc masks (its place in the UO mask table) is told to the
     * second-screen link, while there is one.
     */
    void onUserOpBlocked(int op)
    {
        if (this.sidecar != null)
        {
            this.sidecar.onUserOpBlocked(op);
        }
    }

    /** The bootloader's state once it has finished and left the screen to the title. */
    private static final int BOOTLOADER_FINISHED = 1;
    /** The title's listener for the bootloader's states. */
    BootloaderProxy bootloaderProxy;
    /** Set once a state of the bootloader has reached the title. */
    volatile boolean bootloaderHeard;
    /** The bootloader's last state; while it is at work, no menu takes the focus. */
    private int bootloaderState = BOOTLOADER_FINISHED;
    /** The menu the bootloader's work kept from the focus, which it gets back once finished. */
    private MenuButton withheldMenu;
    /** Carries out the title's steps that wait on other xlets, off the controller's thread. */
    private final TaskRunner tasks = new TaskRunner();

    /**
     * Once the title runs, it listens to the other xlets: its listeners are bound over IXC and,
     * unless the bootloader has told a state by then, the title takes it as finished.
     */
    public void startXlet() throws XletStateChangeException
    {
        EventDispatcher.setEngine(this);
        super.startXlet();
        this.bootloaderProxy = new BootloaderProxy(this.context, this);
        this.tasks.start();
        this.tasks.submit(new ByTask(this));
        this.tasks.submit(new BootloaderTask(this));
    }

    public void destroyXlet(boolean unconditional) throws XletStateChangeException
    {
        this.tasks.stop();
        if (this.bootloaderProxy.isBound())
        {
            this.bootloaderProxy.unbindListener();
        }
        try
        {
            IxcRegistry.unbind(this.context, "TitleChangeHandler");
        }
        catch (Exception e)
        {
            DebugLog.log(1, "PlaybackEngine - unbinding TitleChangeHandler", e);
        }
        super.destroyXlet(unconditional);
    }

    /**
     * Binds the title's listeners, where the bootloader and the other xlets look them up.
     */
    void bindListeners()
    {
        this.bootloaderProxy.bindListener();
        try
        {
            IxcRegistry.bind(this.context, "TitleChangeHandler", new TitleChangeProxy(this));
        }
        catch (Exception e)
        {
            DebugLog.log(1, "PlaybackEngine - binding TitleChangeHandler", e);
        }
    }

    /**
     * Acts on a state of the bootloader, told through the listener, or given while the listener
     * is not bound (unbound): while the bootloader is at work on its screen the title's menus keep
     * off it; once it has finished, the menu its work kept from the focus takes it, unless a menu
     * has it.
     */
    synchronized void onBootloaderState(boolean unbound, int state)
    {
        DebugLog.log(2, "PlaybackEngine - bootloader state " + state + (unbound ? ", listener not bound" : ""));
        this.bootloaderHeard = true;
        this.bootloaderState = state;
        if (state != BOOTLOADER_FINISHED)
        {
            if (hasFocus())
            {
                this.withheldMenu = this.firstButton;
            }
            resetFocus();
        }
        else if (this.withheldMenu != null)
        {
            MenuButton withheld = this.withheldMenu;
            this.withheldMenu = null;
            if (!hasFocus())
            {
                setFocusedButton(withheld);
            }
        }
    }

    /** The title has a pop-up menu; without one, the pop-up key opens the dashboard. */
    public abstract boolean allowsPopup();

    /** The bookmarks the dashboard set during playback. */
    private final BookmarkList bookmarks = new BookmarkList();

    public BookmarkList getBookmarks()
    {
        return this.bookmarks;
    }

    /**
     * The dashboard offers bookmarks: the title has one.
     */
    public boolean hasBookmarks()
    {
        return this.dashboardMenu != null;
    }

    /**
     * The dashboard offers the subtitle menu: the title has one.
     */
    public boolean hasAdvancedSubtitles()
    {
        return this.subtitleMenu != null;
    }

    /**
     * The dashboard offers the soundtracks' encodings: the title has an audio menu.
     */
    public boolean hasAdvancedOptions()
    {
        return this.audioMenu != null;
    }

    /**
     * The player plays the disc's audio coding, so the soundtracks can be chosen by encoding;
     * otherwise the dashboard offers the resume options in their place. The feature's soundtrack
     * is Dolby lossless audio (TitleTable), which the player plays when its audio capability, PSR
     * 15, has bit 14 or 15 set (Dolby Digital, bits 12 and 13, every player plays).
     */
    public boolean isEncodingAvailable()
    {
        return (org.bluray.system.RegisterAccess.getInstance().getPSR(15) & 0xC000) != 0;
    }

    /**
     * The dashboard's bookmarks option: the playing title's time becomes a bookmark.
     */
    public void showBookmarks()
    {
        this.bookmarks.add(PlaybackClock.getCurrentTime());
    }

    public void showSubtitleMenu(long time)
    {
        setFocusedButton(this.subtitleMenu);
    }

    /** The dashboard opened the soundtrack choice, which goes back to it after a pick. */
    private boolean encodingFromDashboard;

    public void showEncodingMenu()
    {
        setFocusedButton(this.audioMenu);
        this.encodingFromDashboard = true;
    }

    /**
     * While the bootloader is at work, no menu takes the focus; it is kept for the bootloader to
     * give back. A pick in the soundtrack choice the dashboard opened, which from Setup goes on to
     * the main menu, goes back to the dashboard.
     */
    public void moveFocus(MenuButton next, int sound)
    {
        if (next != null && this.bootloaderState != BOOTLOADER_FINISHED)
        {
            this.withheldMenu = next;
            return;
        }
        if (this.encodingFromDashboard && this.firstButton == this.audioMenu && next != this.audioMenu)
        {
            this.encodingFromDashboard = false;
            if (next == this.mainMenu)
            {
                next = this.dashboardMenu;
                sound = next.getFocusIndex();
            }
        }
        super.moveFocus(next, sound);
    }

    public void showResumeOptions(long time)
    {
        setFocusedButton(this.resumeDiscMenu);
    }

    /** The BD-Live ticker over the menus while it shows, or null. */
    WidgetLoader ticker;

    /**
     * The BD-Live server's host (host:port): the setting bdlive.host, or null when the title has
     * none.
     */
    public static String getBdLiveHost()
    {
        return BlurayRegisters.readProperty("bdlive.host");
    }

    /**
     * The network session that each request to the BD-Live server checks.
     */
    HttpSession getNetworkSession()
    {
        return new CheckListener(this, this);
    }

    /**
     * The display shows HDR: the player's PSR 26 bit 0.
     */
    public boolean getDisplay()
    {
        return BlurayRegisters.isRegister26Bit0Set();
    }

    /**
     * The settings the widgets are drawn for: the engine's own.
     */
    public PlaybackEngine getDisplaySettings()
    {
        return this;
    }

    /**
     * The ticker takes its compact form, without the end of its scroll bar ("ticker.compact" in
     * layout.properties, false when unset).
     */
    public boolean isCompactMode()
    {
        return getLayoutSetting("ticker.compact", "false").equals("true");
    }

    /**
     * Starts the BD-Live ticker, once the screen has started: a thread of its own downloads the
     * feeds from the server, and when an item is available and the feed enables the content
     * widget, the controller builds the ticker over the menus and starts it with the first item.
     * Without a server, or when a feed can't be had, the title goes on without the ticker.
     */
    protected void startTicker()
    {
        String host = getBdLiveHost();
        if (host == null)
        {
            return;
        }
        final FeedLoader feeds = new FeedLoader(host, getNetworkSession());
        new Thread("FeedLoader")
        {
            public void run()
            {
                try
                {
                    if (feeds.download() && feeds.isContentWidgetEnabled())
                    {
                        controller.schedule(new Runnable()
                        {
                            public void run()
                            {
                                showTicker(feeds);
                            }
                        });
                    }
                }
                catch (Exception e)
                {
                    DebugLog.log(2, "PlaybackEngine - no BD-Live ticker", e);
                }
            }
        }.start();
    }

    private void showTicker(PlaylistHost feeds)
    {
        try
        {
            WidgetLoader loader = new WidgetLoader(getAppContext(), feeds, this);
            loader.start();
            loader.applyWidgets();
            loader.startNavigator();
            this.ticker = loader;
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Takes the ticker off the screen and lets its graphics go.
     */
    protected void stopTicker()
    {
        if (this.ticker != null)
        {
            this.ticker.getNavigator().stop();
            this.ticker.setLayerVisible(false);
            this.ticker.stop();
            this.ticker = null;
        }
    }

    /** How long the BD-Live server has to take a report of viewing statistics. */
    private static final long REPORT_TIMEOUT = 10000;
    /** The reporter of the viewing statistics while the title runs. */
    private ReportLogger tracker;

    /**
     * Viewing statistics are reported unless metrics are disabled.
     */
    public boolean isReportingEnabled()
    {
        return !AudioState.metricsDisabled;
    }

    /**
     * The root on the BD-Live server under which the title finds its resources.
     */
    public String getContentRoot()
    {
        return "http://" + getBdLiveHost() + "/";
    }

    public EventReporter getTracker()
    {
        return this.tracker;
    }

    /**
     * Starts reporting the viewing statistics, when the title starts: to the BD-Live server,
     * while tracking is on, under the title's name and first version.
     */
    protected void startReporting()
    {
        this.tracker = new ReportLogger(getClass().getName(), getVersions()[0],
                new TrackerConfig(getBdLiveHost(), getNetworkSession(), REPORT_TIMEOUT), this);
    }

    /**
     * Waits for the reports under way, when the title ends.
     */
    protected void stopReporting()
    {
        this.tracker.flush();
    }

    /**
     * The title has its own soundtracks for each feature version.
     */
    public abstract boolean hasCustomAudio();

    /**
     * An audio choice made in one feature version holds for the others, as they share their
     * soundtracks.
     */
    public boolean isSyncEnabled()
    {
        return !hasCustomAudio();
    }

    /**
     * The current menu was opened from another, which the focus can go up to.
     */
    public boolean hasUpTarget()
    {
        return this.currentMenu != null && this.currentMenu.getParent() != null;
    }

    /**
     * Focus to the main menu's item at index, with the group it heads opened as a tab opens.
     */
    public void focusTab(int index)
    {
        moveFocus(this.mainMenu, index);
        ((MenuBase) this.mainMenu.getMenuItem()).onLeft(index);
    }

    /** The resume prompt's view; the feature's playback screen resets it as it starts and stops. */
    public InfoPanel infoPanel;

    /**
     * Shows the resume prompt: resume the feature, play it, or go to the menu. The prompt needs
     * the feature's saved resume point; without one, first play (which comes here without one only
     * on a domestic disc) goes on to the intro, or else to the trailers or the feature.
     */
    public void startResume()
    {
        if (hasResumePoint())
        {
            setFocusedButton(this.resumeDiscMenu);
        }
        else if (hasIntro() && (!BWSMVideoLossHandler.isActive() || !isStreaming()))
        {
            PlaylistController.startIntroSequence();
        }
        else if (PlaylistController.getFeatureIndexPlaylist() != null)
        {
            PlaylistController.getFeatureIndexPlaylist().play();
        }
        else
        {
            PlaylistController.startFeaturePlayback();
        }
    }

    /**
     * The feature was stopped part way and its resume point is saved.
     */
    public boolean hasResumePoint()
    {
        return ResumeManager.getInstance().hasResumePoint();
    }

    /**
     * The viewer has chosen the menus' language.
     */
    public boolean isMenuLanguageSet()
    {
        return toLanguage(UniversalReservedGprs.getTopMenuLanguage()) != Language.DEFAULT;
    }

    /**
     * The disc is the international edition, whose menus come in the languages the viewer picks;
     * this title is the domestic edition, and a title of another edition says so here.
     */
    public boolean isInternationalDisc()
    {
        return false;
    }

    /**
     * The disc is a regional edition, with menus in its region's languages.
     */
    public boolean isRegionalDisc()
    {
        return false;
    }

    public boolean isDomesticContent()
    {
        return !isInternationalDisc() && !isRegionalDisc();
    }

    /**
     * The player is in the title's home market, market code 73 (PlayerConfiguration).
     */
    public boolean isUsPlayer()
    {
        return PlayerConfiguration.getDimension() == 73;
    }

    /**
     * The player started the title in the feature's title (PSR 4) rather than at first play; it
     * counts until the feature has been played from the resume prompt.
     */
    private boolean titleLaunch = PlayerConfiguration.getMode() != 0;

    public boolean isTitleLaunch()
    {
        return this.titleLaunch;
    }

    public void setTitleLaunch(boolean launch)
    {
        this.titleLaunch = launch;
    }

    /**
     * The title was started straight into a bonus version of the feature; this title has none.
     */
    public boolean isBonusLaunch()
    {
        return false;
    }

    /**
     * The feature's versions, one angle each: the type 1 playlists of the disc's table.
     */
    public static int getAngleCount()
    {
        int count = 0;
        for (int i = 0; i < TitleTable.entries.length; i++)
        {
            if (TitleTable.entries[i].getType() == 1)
            {
                count++;
            }
        }
        return count;
    }

    /**
     * The player's picture-in-picture: PSR 14 keeps the secondary video stream's number in bits 8
     * to 15 and whether it shows in bit 31; -1 shows none.
     */
    public void setSecondaryVideoStream(int stream)
    {
        org.bluray.system.RegisterAccess registers = org.bluray.system.RegisterAccess.getInstance();
        int value = registers.getPSR(14) & 0x7FFF00FF;
        registers.setPSR(14, stream < 0 ? value : value | 0x80000000 | (stream & 0xFF) << 8);
    }

    /**
     * The layout the secondary video shows in, which the title keeps in general purpose register
     * 547, after its own block.
     */
    public void setSecondaryVideoLayout(int layout)
    {
        UniversalReservedGprs.write(547, layout);
    }

    /**
     * The feature plays as the main playlist's chain (play all), which the resume prompt plays
     * and resumes as a whole.
     */
    public boolean hasPlayAllMenu()
    {
        return PlaylistController.getMainPlaylist() != null;
    }

    /**
     * Plays all: the main playlist's chain from its start.
     */
    public void playAll()
    {
        PlaylistController.playMain();
    }

    /**
     * The main playlist from the saved resume point; its playback screen starts there, and the
     * streams restored on it become the title's choice.
     */
    public void resumeAll()
    {
        FeatureInfo main = PlaylistController.getMainPlaylist();
        MediaItemPlayer restored = (MediaItemPlayer) main;
        getController().getCurrentPlaylistOrMenu().setSelection(restored.getAudioStreamNumber(), restored.getSubtitleStreamNumber(),
                restored.isSubtitleDisplayed());
        ResumeManager.getInstance().requestResume(main.getId());
        main.setStartTime(ResumeState.getResumeTime());
        main.play();
    }

    /**
     * As playAll, starting paused.
     */
    public void playAllPaused()
    {
        getController().setPauseFlag(true);
        playAll();
    }

    public void resumeAllPaused()
    {
        getController().setPauseFlag(true);
        resumeAll();
    }

    /**
     * Builds the screens and menus again for the menu language the registers hold now, which the
     * resume prompt has restored, and lets the new prompt carry on with the option it kept.
     */
    public void reinitialize()
    {
        resetFocus();
        this.menuLayout.stopModules();
        this.menuLayout = createSpecialState(toLanguage(UniversalReservedGprs.getTopMenuLanguage()));
        try
        {
            this.menuLayout.startModules();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
        createMenus();
        this.resumeDiscMenu.onResume();
    }

    /**
     * As reinitialize, the prompt carrying on past its next preview.
     */
    public void reinitializeNext()
    {
        UniversalReservedGprs.setSelectedOption(2);
        reinitialize();
    }

    /**
     * The menus' newer form, whose chapter thumbnails and dashboard bar animate
     * ("menus.layout" in layout.properties: new or old; old when unset).
     */
    public boolean isNewLayout()
    {
        return getLayoutSetting("menus.layout", "old").equals("new");
    }

    /**
     * The chapter menus' chapters run down a column with the pages beside it
     * ("chapters.layout" in layout.properties: vertical or horizontal; horizontal when unset).
     */
    public boolean isVertical()
    {
        return getLayoutSetting("chapters.layout", "horizontal").equals("vertical");
    }

    /**
     * The chapters on one page of the chapters menu.
     */
    public int getChaptersPerPage()
    {
        return StatusScreen.PAGE_LENGTH;
    }

    /**
     * The start of a chapter (from 0) of a version of the feature, as the chapter menus show it.
     */
    public String getChapterInfo(int version, int chapter)
    {
        return TimeFormat.formatCompact(TimeFormat.split(getFeature(version).getChapterMarks()[chapter]));
    }

    /**
     * Plays the version of the feature the jump names from its chapter.
     */
    public void playJump(PlaylistJump jump)
    {
        getPlayer().playChapter(jump.getChapter(), getFeature(jump.getRelativeIndex()).getId());
    }

    /**
     * The feature's playlist for a version: the version-th of the playlist table's versions
     * (type 1).
     */
    private PlaylistSpec getFeature(int version)
    {
        int found = 0;
        for (int i = 0; i < TitleTable.entries.length; i++)
        {
            if (TitleTable.entries[i].getType() == 1 && found++ == version)
            {
                return TitleTable.entries[i];
            }
        }
        return null;
    }

    /** How long the previews' loading animation lasts before their playback begins. */
    private static final int PREVIEW_LOADING_SECONDS = 3;
    /** The most segments of previews that play ("previews.limit" in layout.properties). */
    private int previewLimit;
    /** The previews' stage while they load and play, or null. */
    private ContentStage previewStage;
    /** What first play goes on with once the previews are over. */
    private Runnable afterPreviews;

    public int getPreviewLimit()
    {
        return this.previewLimit;
    }

    /**
     * The title streams from the BD-Live server: its previews load or play.
     */
    public static boolean isStreaming()
    {
        return PlaylistController.getPlayer().isInPreview();
    }

    /**
     * The previews' stage while they load and play, or null.
     */
    ContentStage getPreviewStage()
    {
        return this.previewStage;
    }

    /**
     * First play streams the BD-Live previews: their loading animation starts loading them from
     * the BD-Live server and, when it ends, their playback begins. next runs on the controller's
     * thread once they are over, or at once when the title has no BD-Live server.
     */
    public void startPreviews(Runnable next)
    {
        if (getBdLiveHost() == null)
        {
            next.run();
            return;
        }
        this.afterPreviews = next;
        this.previewLimit = Integer.parseInt(getLayoutSetting("previews.limit", String.valueOf(Integer.MAX_VALUE)));
        this.previewing = true;
        new PreRollAnimation(this, PREVIEW_LOADING_SECONDS).start();
    }

    /**
     * The previews' stage loads, into the xlet's persistent storage; without one, the previews
     * are over.
     */
    void loadPreviews()
    {
        try
        {
            this.previewStage = new PreviewPlayer(this, this, getContentRoot(), new java.io.File(System.getProperty("dvb.persistent.root"),
                    this.context.getXletProperty("dvb.org.id") + "/" + this.context.getXletProperty("dvb.app.id") + "/previews"), getNetworkSession());
            this.previewStage.start(new PlaybackState()
            {
                public void onIdleTimeout()
                {
                    endPreviews();
                }
            });
        }
        catch (Throwable t)
        {
            DebugLog.log(2, "PlaybackEngine - no previews", t);
            endPreviews();
        }
    }

    /**
     * The loading animation has ended: the previews play if they are buffering.
     */
    void playPreviews()
    {
        if (this.previewStage != null)
        {
            this.previewStage.beginPlayback();
        }
    }

    private void endPreviews()
    {
        if (this.previewing)
        {
            this.previewing = false;
            this.previewStage = null;
            this.afterPreviews.run();
        }
    }

    /** The feature's versions, as PlaylistController counts them. */
    public int playlistCount;
    /** The title's pop-up over playback. */
    public final PopupMenu popup = new PopupMenu(this);
    /** The BD-Live pull-down over playback, while the ticker provides one. */
    public PullDownController pullDownController;
    /** A stop of the playing feature leaves its resume point. */
    private boolean stopPending;
    private boolean bookmarkPlaying;

    public abstract boolean isLocked();

    public abstract boolean isRestricted();

    public abstract boolean isResumable();

    /** The title's name, as its viewing statistics give it. */
    public abstract String getSectionName();

    /**
     * The title starts: its screen's clock runs and first play begins, under the engine's lock.
     */
    public synchronized void start()
    {
        super.start();
        getController().onStart();
    }

    /**
     * The playback manager: the player controller, which plays the disc's playlists.
     */
    public AudioState getController()
    {
        return (AudioState) this.player;
    }

    /**
     * The disc has the feature's extended versions (type 75 playlists in its table).
     */
    public boolean isExtended()
    {
        for (int i = 0; i < TitleTable.entries.length; i++)
        {
            if (TitleTable.entries[i].getType() == 75)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The viewer chose a menu language other than the player's audio language.
     */
    public boolean getIsAltLanguage()
    {
        return isMenuLanguageSet() && UniversalReservedGprs.getTopMenuLanguage() != PlayerConfiguration.getDefaultStream();
    }

    /**
     * Playback goes on by itself from one item to the next while the playlist repeats.
     */
    public boolean isAutoPlayNext()
    {
        return UniversalReservedGprs.isPlaylistRepeat();
    }

    /**
     * A menu of the title has focus.
     */
    public boolean isActive()
    {
        return hasFocus();
    }

    /**
     * The playlist becomes the title's current one; with inLanguage its audio is the viewer's
     * language, where it has that.
     */
    public void selectPlaylist(FeatureInfo playlist, boolean inLanguage)
    {
        setSelectedIndex(playlist.getId());
        int audio = StreamSelector.findIndexByLanguageType(playlist.getItem().getAudioStreams(), getController().getLanguage(),
                ButtonNames.STANDARD);
        if (inLanguage && audio > 0)
        {
            playlist.setAudioStream(audio);
        }
    }

    /**
     * The disc has an intro: an intro start (type 7) or intro playlists (type 85).
     */
    public boolean hasIntro()
    {
        return getController().getPlaylistsByType((byte) 7).length > 0 || getController().getPlaylistsByType((byte) 85).length > 0;
    }

    /**
     * A stereoscopic player whose 3D graphics are not set up yet goes to the calibration title
     * first.
     */
    public boolean needsCalibration()
    {
        return UniversalReservedGprs.isStereoMode() && !StereoGraphics.isStereoEnabled();
    }

    public void setStopPending(boolean pending)
    {
        this.stopPending = pending;
    }

    /**
     * A playback screen stops: on a resumable title, or after a pending stop, the feature's resume
     * point is where it stopped.
     */
    public void resetPlaybackState()
    {
        if (this.stopPending || isResumable())
        {
            getController().setResumeFlag(true);
        }
        this.stopPending = false;
    }

    /**
     * The main menu's view, behind the menus.
     */
    public MenuBase getMenuBackground()
    {
        return (MenuBase) this.mainMenu.getMenuItem();
    }

    public void togglePopupMenu()
    {
        if (this.popup.isVisible())
        {
            this.popup.close();
        }
        else
        {
            this.popup.open();
        }
    }

    /**
     * The chapter marks of the playlist playing, in milliseconds, or null.
     */
    public long[] getChapters()
    {
        MediaItemPlayer playing = getController().getActiveStream();
        return playing == null ? null : playing.getItem().getChapterMarks();
    }

    /**
     * To the first chapter mark after time.
     */
    public void skipNext(long time)
    {
        long[] marks = getChapters();
        for (int i = 0; i < marks.length; i++)
        {
            if (marks[i] > time)
            {
                getController().seek(marks[i]);
                return;
            }
        }
    }

    /**
     * To the start of the chapter at time, or of the one before within a chapter's first second.
     */
    public void skipPrevious(long time)
    {
        long[] marks = getChapters();
        for (int i = marks.length - 1; i >= 0; i--)
        {
            if (marks[i] < time - 1000L)
            {
                getController().seek(marks[i]);
                return;
            }
        }
    }

    /**
     * The last bookmark set, which playback can go on from, or -1.
     */
    public int getPendingBookmark()
    {
        return getBookmarks().getCount() - 1;
    }

    public boolean isBookmarkPlaying()
    {
        return this.bookmarkPlaying;
    }

    public void setBookmarkPlaying(boolean playing)
    {
        this.bookmarkPlaying = playing;
    }

    /**
     * The audio stream the player plays (PSR 1).
     */
    public int getAudioStream()
    {
        return org.bluray.system.RegisterAccess.getInstance().getPSR(1);
    }

    /**
     * The subtitle stream the player has chosen (PSR 2, without its shown flag).
     */
    public int getSubtitleStream()
    {
        return org.bluray.system.RegisterAccess.getInstance().getPSR(2) & 0xFFF;
    }
}
