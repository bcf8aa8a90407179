package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

/**
 * Dashboard menu with a bookmark slider.
 */
public class DashboardMenu extends MenuOption implements ItemFactory, Activatable {
    /** Keep track of the various menu states */
    private int currentState;

    /** Index of the selected bookmark */
    private int selectedIndex;

    /** Menu items being used, maps to the languages */
    private MenuItem[] languageMenus;

    /** Languages matching items in menuItems */
    private ArrayList<Language> languages;

    /**
     * Creates DashboardMenu instance.
     * 
     * @param id Playback engine.
     * @param languageMenus Menu items being used. Maps to languages.
     * @param languages List of languages to pull up corresponding languageMenu.
     */
    public DashboardMenu(PlaybackEngine id, MenuItem[] languageMenus, ArrayList<Language> languages) {
        // Index 0 of languageMenus is the initial item and the final fallback, so the array must
        // not be empty.
        super(id, null, languageMenus[0]);
        this.languageMenus = languageMenus;
        currentState = 0;
        selectedIndex = 0;
        this.languages = languages;
    }

    /**
     * Creates DasbboardMenu instance.
     * 
     * @param id Playback engine.
     * @param languageMenu Menu item being used.
     */
    public DashboardMenu(PlaybackEngine id, MenuItem languageMenu) {
        // With languages null, createItem always returns this single item.
        this(id, new MenuItem[]{ languageMenu }, null);
    }

    /**
     * Refreshes to most recent bookmark position upon activation of dashboard.
     */
    public void onActivate() {
        ((BookmarkDashboard) getMenuItem()).refreshBookmark();
    }

    public void onShow(int reason) {
        // Showing always starts in menu state with the first bookmark selected.
        setActiveState(0);
        selectedIndex = 0;
        super.onShow(reason);
    }

    protected void onPreviousOption() {
        // Back only leaves slider state; in menu state it does nothing.
        if (currentState == 1) {
            setActiveState(0);
        }
    }

    protected void onEnter() {
        // Enter opens the slider only when bookmarks exist; otherwise, and in slider state, it
        // stops playback.
        if (currentState == 0) {
            if (engine.getBookmarks().getCount() > 0) {
                setActiveState(1);
            } else {
                ((PlaybackScreen) engine.getController().getActiveStream()).stopPlayback();
            }
        } else {
            ((PlaybackScreen) engine.getController().getActiveStream()).stopPlayback();
        }
    }

    /**
     * Options are 0 static, 1 bookmarks, 2 subtitles, 3 encoding or resume. Moving left skips
     * options whose feature is absent; in slider state the bookmark selection moves back.
     */
    protected void selectPrevious() {
        if (currentState == 0) {
            switch (getFocusedIndex()) {
                case 0: {
                    //Is previous static item
                    if (!engine.hasAdvancedOptions() && !engine.hasAdvancedSubtitles() && !engine.hasBookmarks()) {
                        // With none of the other options present, focus stays on 0.
                        break;
                    }
                    // From 0, moving left wraps to the last option that is present.
                    if (!engine.hasAdvancedOptions() && engine.hasAdvancedSubtitles() && !engine.isEncodingAvailable()) {
                        setFocus(3);

                    } else if (!engine.hasAdvancedOptions() && engine.hasAdvancedSubtitles() && engine.isEncodingAvailable()) {
                        setFocus(2);

                    } else if (!engine.hasAdvancedOptions() && !engine.hasAdvancedSubtitles() && engine.hasBookmarks()) {
                        setFocus(1);

                    } else {
                        focusPrevious();

                    }
                }
                    // Ends case 0, whose braces close before this break.
                    break;

                case 1: {
                    focusPrevious();
                    break;
                }

                case 2: {
                    // Without bookmarks, option 1 is skipped.
                    if (!engine.hasBookmarks()) {
                        setFocus(0);
                    } else {
                        focusPrevious();

                    }
                    break;
                }

                case 3: {
                    //Check if previous menu is on.
                    if (!engine.hasAdvancedSubtitles() && !engine.hasBookmarks()) {
                        // Walks back over the subtitle and bookmark options when they are absent.
                        setFocus(0);

                    } else if (!engine.hasAdvancedSubtitles() && engine.hasBookmarks()) {
                        setFocus(1);

                    } else {
                        focusPrevious();

                    }
                    break;
                }
            }
        } else {
            retreatSelection();
        }
    }

    protected void selectNext() {
        if (currentState == 0) {

            switch (getFocusedIndex()) {

                case 0: {
                    //If static item is on the right.
                    if (engine.hasAdvancedOptions() || engine.hasAdvancedSubtitles() || engine.hasBookmarks()) {
                        if (engine.hasBookmarks()) {
                            setFocus(1);

                        } else if (engine.hasAdvancedSubtitles()) {
                            setFocus(2);

                        } else if (engine.hasAdvancedOptions()) {
                            setFocus(3);

                        }
                    }
                    break;
                }

                case 1: {

                    //If static item is on the right or no item on the right.
                    if (engine.hasAdvancedOptions() || engine.hasAdvancedSubtitles()) {
                        if (engine.hasAdvancedSubtitles()) {
                            setFocus(2);

                        } else if (engine.hasAdvancedOptions()) {
                            setFocus(3);

                        }

                    } else {

                        // With nothing to the right, focus wraps to 0.
                        setFocus(0);

                    }
                    break;
                }

                case 2: {

                    //Check if next is on.
                    if (engine.hasAdvancedSubtitles() && !engine.isEncodingAvailable()) {
                        setFocus(3);

                    } else if (engine.hasAdvancedOptions()) {
                        setFocus(3);

                    } else {
                        setFocus(0);

                    }
                    break;
                }

                case 3: {
                    // The last option always wraps to 0.
                    setFocus(0);

                    break;
                }
            }
        } else {
            advanceSelection();
        }
    }

    /**
     * Update the dashboard bookmark slider in response keyboard events.
     * 
     * @param newState New state to set dashboard to where 0 == menu and 1 ==
     *            slider.
     */
    protected void setActiveState(int newState) {
        currentState = newState;
        // State 1 marks the focused button selected and shows the meter at selectedIndex; state 0
        // clears it and hides the meter with -1.
        if (newState == 1) {
            getMenuItem().highlight(getFocusedIndex());
            ((BookmarkDashboard) getMenuItem()).setMeterValue(selectedIndex);
        } else {
            setItemState(0);
            getMenuItem().onGainFocus(getFocusedIndex());
            ((BookmarkDashboard) getMenuItem()).setMeterValue(-1);
        }
    }

    /**
     * Button selected callback
     */
    public void onKeyPress(int keyCode) {
        if (currentState == 0) {
            // In slider state, key presses are not passed to the parent.
            super.onKeyPress(keyCode);
        }
    }

    /**
     * Trigger the appropriate listener
     */
    public void onItemSelected(int keyCode) {
        if (currentState == 0) {
            // In slider state, selecting jumps to the bookmark at selectedIndex.
            handleMenuOption(keyCode);
        } else {
            ((MenuScreen) engine).jumpToBookmark(engine.getBookmarks().getBookmark(selectedIndex));
        }
    }
    
    public void handleMenuOption(int keyCode) {
        switch (keyCode) {
            case 0: {
                if ((engine.isTitleLaunch() == false) && (engine.isBonusLaunch() == false)) {
                    ((MenuScreen) engine).clearSelection();
                } else {
                    ((MenuScreen) engine).resetFocus();
                    ((PlaybackScreen)((AudioState)((MenuScreen) engine).getPlayer()).getActiveStream()).onScreenLeave();
                }

                break;
            }

            case 1: {
                if (engine.isInPreview() == false && engine.isPopupMenu() == true) {
                    ((MenuScreen) engine).resetFocus();
                }

                engine.showBookmarks();

                break;
            }
            case 2: {
                engine.showSubtitleMenu(PlaybackClock.getCurrentTime());
                break;
            }

            case 3: {
                // When encoding is available without advanced options, option 3 does nothing.
                if (engine.isEncodingAvailable() && engine.hasAdvancedOptions()) {
                    // Encoding
                    engine.showEncodingMenu();

                } else if (!engine.isEncodingAvailable()) {
                    // Resume

                    engine.showResumeOptions(PlaybackClock.getCurrentTime());
                }
            }
        }
    }

    /**
     * Moves onto next chapter while in SCRUB State.
     */
    private void advanceSelection() {
        // Clamps to the last bookmark: with 5 bookmarks the index stops at 4.
        setSelectedIndex(Math.min(selectedIndex + 1, engine.getBookmarks().getCount() - 1));
    }

    /**
     * Moves onto previous chapter while in SCRUB State.
     */
    private void retreatSelection() {
        // Clamps at the first bookmark.
        setSelectedIndex(Math.max(selectedIndex - 1, 0));
    }

    /**
     * Updates selected Chapter Index when in Chapter Scrub Mode.
     * 
     * @param index New Selected Chapter Index
     */
    private void setSelectedIndex(int index) {
        selectedIndex = index;
        ((BookmarkDashboard) getMenuItem()).setMeterValue(index);
    }

    /**
     * returns the desired menu item to display
     * 
     * @return MenuItem
     */
    public MenuItem createItem(boolean isEnabled, int reservedGpr) {
        // Same fallback chain as the language items: top menu language, then English, then the
        // first item.
        if (languages == null || languages.isEmpty() == true) {
            return languageMenus[0];
        } else {
            DebugLog.log(2,
                    "dashboardMenu - UniversalReservedGprs.getTopMenuLanguage() = "
                            + UniversalReservedGprs.getTopMenuLanguage());

            int index = languages.indexOf(engine.toLanguage(UniversalReservedGprs.getTopMenuLanguage()));
            int defaultIndex = languages.indexOf(Language.ENGLISH);

            if (index >= 0) {
                return languageMenus[index];
            } else if (defaultIndex >= 0) {
                return languageMenus[defaultIndex];
            } else {
                return languageMenus[0];
            }
        }
    }

    public boolean isModal() {
        return false;
    }

    /**
     * A title without a pop-up menu opens the dashboard with the pop-up key in its place; the key
     * closes it again.
     */
    protected boolean handlesKey(int keyCode) {
        return super.handlesKey(keyCode) || (KeyCodes.isPopupKey(keyCode) && !engine.allowsPopup());
    }

    /**
     * The pop-up key, and the return key as on the title's pop-up, close the dashboard.
     */
    public void handleKey(KeyEvent e) {
        if (KeyCodes.isPopupKey(e.getKeyCode()) || KeyCodes.isBackKey(e.getKeyCode())) {
            engine.popup.close();
        } else {
            super.handleKey(e);
        }
    }

    /**
     * The option before the focused one, wrapping round from the first to the last.
     */
    public void focusPrevious() {
        super.selectPrevious();
    }
}
