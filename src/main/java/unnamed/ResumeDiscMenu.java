/*
 * Drives a resume prompt whose three options are indexed 0 to 2. updateState enables the options
 * and picks the focused one. onShow opens the prompt on that choice and, in dimension 73,
 * schedules a 7000 ms timer. Choosing an option, or closing the prompt, applies stored settings
 * through restoreState: speed, start time, angles, languages, audio, subtitles,
 * picture-in-picture, secondary video, repeat and coding values are copied from ResumeState into
 * the player and UniversalReservedGprs. showMenu or showNextMenu then picks the next screen mode.
 * The static settingsUsed flag lets onClose tell a timeout from a real choice.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

/**
 * Subclass of MenuOption used to implement the resume disc menu.
 */
public class ResumeDiscMenu extends MenuOption implements PlaybackState, ItemFactory {

    /** Boolean to hold whether the resume disc state values were used at any point */
    protected static boolean settingsUsed = false;

    /** Menu items, one per language */
    protected MenuItem languageMenus[];

    /** Languages matching the items in languageMenus */
    protected ArrayList<Language> languages;

    /**
     * updateState sets previewEnabled to true and sets featureEnabled to false for title or bonus
     * launches. Both flags decide which options selectNext and selectPrevious may land on.
     */
    protected boolean previewEnabled = false;
    protected boolean featureEnabled = false;
    /**
     * Resolution code from setResolution: 1 for 480, 2 for 720 and 0 otherwise. It is passed with
     * every InfoPanel button call.
     */
    protected int resolution = 0;

    /**
     * The item player that updateState looks up 700 ms past the current clock time. It may be
     * null, which handleKey and option 2 both check for.
     */
    protected MediaItemPlayer subMenu;

    public ResumeDiscMenu(PlaybackEngine id, MenuButton conf, MenuItem[] languageMenus,
            ArrayList<Language> languages) {
        super(id, conf, languageMenus[0]);
        this.languageMenus = languageMenus;
        // Resetting the static flag makes each new prompt start as unused, so a close before any
        // choice is treated as a timeout.
        settingsUsed = false;
        this.languages = languages;
    }

    public ResumeDiscMenu(PlaybackEngine id, MenuButton conf, MenuItem menuExtra) {
        // Single-item form. languages is null, so createItem always returns languageMenus[0].
        this(id, conf, ItemUtil.createMenuItemArray(menuExtra), null);
    }

    /**
     * Release all refrences created by this object.
     */
    public void releaseResources() {
        // Drops this menu's references to its button, item and parent menu.
        super.menuButton = null;
        super.menuItem = null;
        super.parentMenu = null;
    }

    /**
     * Return the Nav Map Type for this submenu.
     *
     * @return int
     */
    public int getType() {
        return 1;
    }

    public void onShow(int reason) {
        // The prompt opens on the button updateState chose.
        super.onShow(((InfoPanel) getMenuItem()).getFocusedButton());
        // The prompt times out on its own only in dimension 73. restartTimer reuses the same 7000
        // ms delay.
        if (PlayerConfiguration.getDimension() == 73) {
            ((MenuStack) engine).scheduleTimer(7000L, this);
        }
    }

    public void setResolution(int res) {

        // Any value other than 480 or 720 gives 0; for example, setResolution(1080) stores 0.
        if (res == 480) {
            resolution = 1;

        } else if (res == 720) {
            resolution = 2;

        } else {
            resolution = 0;
        }
    }

    /**
     * Enable the options that apply and pick the focused one
     */
    public void updateState() {

        // Looks up the item player 700 ms ahead of the clock. handleKey and option 2 use it later.
        subMenu = engine.getController().getItemPlayer(PlaybackClock.getCurrentTime() + 700);

        previewEnabled = true;
        // The feature option is off for title or bonus launches. Preview is always on after this
        // call, so the skip loops in selectNext and selectPrevious only ever pass over option 0.
        featureEnabled = engine.isTitleLaunch() || engine.isBonusLaunch() ? false : true;

        InfoPanel dropDown = (InfoPanel) getMenuItem();

        // Button 1 is enabled only when no resume point exists, while buttons 0 and 2 follow the
        // two flags.
        dropDown.setButtonEnabled(!engine.hasResumePoint(), 1, resolution);
        dropDown.setButtonEnabled(featureEnabled, 0, resolution);
        dropDown.setButtonEnabled(previewEnabled, 2, resolution);

        DebugLog.log(2, "RDDM - updateState - resoltion = " + resolution);

        // With preview always on, focus goes to 0 when the feature is enabled and to 1 otherwise.
        // Reaching focus 2 would need both flags off.
        if (featureEnabled && previewEnabled) {
            dropDown.setFocusedButton(0, resolution);

        } else if (!featureEnabled && !previewEnabled) {
            dropDown.setFocusedButton(2, resolution);

        } else {
            dropDown.setFocusedButton(1, resolution);
        }
    }

    /**
     * Mark state as closed and show main menu
     */
    public void onClose() {
        ((MenuStack) engine).cancelTimer(this);

        DebugLog.log(2, "ResumeDomesticDiscMenu - onClose - settingsUsed");
        // A close with no choice made counts as a timeout. It is logged and, if a resume point
        // exists, settings are restored without preview and without rebuilding the main playlists.
        if (!settingsUsed) {
            engine.getTracker().logWithValue("Resume Menu", "Menu Timed Out");

            if (engine.hasResumePoint()) {
                restoreState(false, false);
            }
        }

        // The parent close runs last, after the timer is cancelled and any restore has been done.
        super.onClose();
    }

    /**
     * Override handleKey to reset the timer timeout
     */
    public void handleKey(KeyEvent e) {
        // The key is handled by the parent first, so isConsumed below reflects that handling.
        super.handleKey(e);

        // A consumed key gives the linked playlist's menu a 7000 ms timeout; in dimension 73 every
        // key restarts the menu's own timeout.
        if (e.isConsumed() && subMenu != null) {
            subMenu.setRate(7000);

        }
        if (PlayerConfiguration.getDimension() == 73) {
            restartTimer();
        }
    }

    /**
     * Remove the Menu from the bottom of the stack and re-insert it with new
     * timeout so clock starts again
     */
    public void restartTimer() {

        ((MenuStack) engine).cancelTimer(this);
        ((MenuStack) engine).scheduleTimer(7000L, this);
    }

    /**
     * Button received its callback. Trigger its callback
     */
    public void onItemSelected(int itemNumber) {

        // A choice is no time-out, also for the onClose that resetFocus runs before restoreState.
        settingsUsed = true;

        // A labelled switch; each break located leaves it, exactly as a plain break would.
        located: 
        
        switch (itemNumber) {

            // Option 0 restores without preview but with jumpIntoMenu, so regional or
            // international discs rebuild their main playlists, and then opens the menu. In
            // dimension 73 it instead stores the focused index and reinitializes the engine.
            // onResume later reads that index to choose showMenu for 0 or showNextMenu otherwise.
            case 0: {

                ((MenuStack) engine).cancelTimer(this);
                ((MenuScreen) engine).resetFocus();
                engine.getTracker().logWithValue("Resume Menu", "Selected Menu");

                if (engine.hasResumePoint()) {
                    restoreState(false, true);
                }

                if (PlayerConfiguration.getDimension() == 73) {

                    UniversalReservedGprs.setSelectedOption(getFocusedIndex());
                    engine.reinitialize();
                    break located;
                }
                showMenu();

                break located;
            }

            // Option 1 resets subtitles first, then restores with preview. The stored resume time
            // therefore becomes the start time and the stored picture-in-picture setting is
            // applied. It then opens the next menu or, in dimension 73, reinitializes.
            case 1: {
                SubtitleController.getInstance().reset();

                ((MenuStack) engine).cancelTimer(this);
                ((MenuScreen) engine).resetFocus();
                engine.getTracker().logWithValue("Preview Menu",
                        "Selected " + (engine.hasResumePoint() ? "Feautre" : "Play"));

                if (engine.hasResumePoint()) {
                    restoreState(true, true);
                }

                if (PlayerConfiguration.getDimension() == 73) {

                    UniversalReservedGprs.setSelectedOption(getFocusedIndex());
                    engine.reinitialize();
                    break located;
                }
                showNextMenu();

                break located;
            }

            // Option 2 restores without preview or a playlist rebuild. It then plays the item
            // player's next playlist if one exists, else opens the menu when the feature is
            // enabled, else the next menu. In dimension 73 it cancels the timer and calls
            // reinitializeNext instead.
            case 2: {

                ((MenuScreen) engine).resetFocus();
                engine.getTracker().logWithValue("Preview Menu", "Selected Next");
                if (engine.hasResumePoint()) {
                    restoreState(false, false);
                }

                if (PlayerConfiguration.getDimension() == 73) {

                    ((MenuStack) engine).cancelTimer(this);
                    engine.reinitializeNext();
                    break located;
                }

                if (subMenu != null && subMenu.getNextPlaylist() != null) {

                    subMenu.getNextPlaylist().play();

                } else if (featureEnabled) {
                    showMenu();

                } else {
                    showNextMenu();
                }
                break located;
            }
        }
    }

    /**
     * Continue with the option that was stored before re-initialising
     */
    public void onResume() {

        // The stored choice is read before the current focus overwrites it: 0 opens the menu and
        // any other value opens the next menu.
        int opts = UniversalReservedGprs.getSelectedOption();
        UniversalReservedGprs.setSelectedOption(getFocusedIndex());
        if (opts == 0) {
            showMenu();
        } else {
            showNextMenu();
        }
    }

    /**
     * Open the menu that fits the current disc mode
     */
    protected void showMenu() {

        // Domestic discs: a normal launch goes to mode 0, and a title or bonus launch goes to mode
        // 1. An unsupported coding change sends either kind to mode 8, with returnToTitle false
        // for a normal launch and true for a title or bonus launch.
        if (!engine.isInternationalDisc() && !engine.isRegionalDisc()) {
            if (!engine.isTitleLaunch() && !engine.isBonusLaunch()) {
                if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                    UniversalReservedGprs.setReturnToTitle(false);
                    ((MenuScreen) engine).setMode(8);
                } else {
                    ((MenuScreen) engine).setMode(0);
                }

            } else if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                UniversalReservedGprs.setReturnToTitle(true);
                ((MenuScreen) engine).setMode(8);

            } else {
                ((MenuScreen) engine).setMode(1);
            }

        } else if (!engine.isMenuLanguageSet()) {

            // International or regional disc with no menu language set: the return mode is stored
            // and mode 49 opens. For example, a title launch with no coding change stores 1, and a
            // bonus launch stores 0.
            int mode = engine.isTitleLaunch() ? 1 : 0;
            if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                UniversalReservedGprs.setReturnToTitle(true);
                mode = 8;
            }

            UniversalReservedGprs.setReturnMode(mode);

            ((MenuScreen) engine).setMode(49);

        } else if (engine.isTitleLaunch()) {
            if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                UniversalReservedGprs.setReturnToTitle(true);
                ((MenuScreen) engine).setMode(8);
            } else {
                ((MenuScreen) engine).setMode(1);
            }

        } else if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
            // Remaining international or regional cases, including bonus launches, take mode 8 on
            // an unsupported coding change and mode 0 otherwise.
            UniversalReservedGprs.setReturnToTitle(false);
            ((MenuScreen) engine).setMode(8);

        } else {
            ((MenuScreen) engine).setMode(0);
        }

    }

    /**
     * Trigger the click for the next menu
     */
    protected void showNextMenu() {

        // && binds tighter than ||, so this branch runs for domestic discs or for any disc whose
        // menu language is set. Otherwise the else branch stores a return mode and opens mode 49.
        if (!engine.isInternationalDisc() && !engine.isRegionalDisc() || engine.isMenuLanguageSet()) {
            // A play-all menu takes precedence. Play-all is resumed or started, in its paused form
            // when the register store reports paused.
            if (engine.hasPlayAllMenu()) {
                if (engine.hasResumePoint()) {
                    if (UniversalReservedGprs.isPaused()) {
                        engine.resumeAllPaused();
                    } else {
                        engine.resumeAll();
                    }
                } else {
                    if (UniversalReservedGprs.isPaused()) {
                        engine.playAllPaused();
                    } else {
                        engine.playAll();
                    }
                }

            } else if (engine.isTitleLaunch()) {
                // Clearing the title-launch flag makes later calls treat this as a normal launch.
                engine.setTitleLaunch(false);

                if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                    UniversalReservedGprs.setReturnToTitle(true);
                    ((MenuScreen) engine).setMode(8);
                } else if (engine.hasResumePoint()) {
                    ((MenuScreen) engine).resumePlayback();
                } else {
                    ((MenuScreen) engine).pausePlayback();
                }

            } else if (engine.isBonusLaunch()) {
                // Clears the played flag at the index given by getMaxVolume before choosing how to
                // continue.
                AudioState.playedFlags[((MenuScreen) engine).getMaxVolume()] = false;

                if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                    UniversalReservedGprs.setReturnToTitle(true);
                    ((MenuScreen) engine).setMode(8);
                } else if (engine.hasResumePoint()) {
                    ((MenuScreen) engine).resumePlayback();
                } else {
                    ((MenuScreen) engine).pausePlayback();
                }

            } else if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                UniversalReservedGprs.setReturnToTitle(true);
                ((MenuScreen) engine).setMode(8);

            } else if (engine.hasResumePoint()) {
                ((MenuScreen) engine).resumePlayback();

            } else {
                ((MenuScreen) engine).pausePlayback();
            }

        } else {
            // The return target is mode 1, replaced by 8 on an unsupported coding change.
            int mode = 1;
            if (!CodingSupport.isSupported() && UniversalReservedGprs.isCodingChanged()) {
                UniversalReservedGprs.setReturnToTitle(true);
                mode = 8;
            }

            UniversalReservedGprs.setReturnMode(mode);

            ((MenuScreen) engine).setMode(49);
        }
    }

    protected void onPreviousOption() {
        //Nothing to do
    }

    protected void onEnter() {
        //Nothing to do
    }

    protected void selectPrevious() {
        // stepIndex moves the focus one step in the given direction, and the loop steps past
        // disabled options. Option 1 is never skipped, so the loop stops once stepIndex reaches
        // it.
        int pref = stepIndex(focusedIndex, -1);

        //Skip options that are disabled
        while ((!previewEnabled && pref == 2) || (!featureEnabled && pref == 0)) {

            pref = stepIndex(pref, -1);
        }

        setFocus(pref);
    }

    protected void selectNext() {
        // Mirrors selectPrevious in the forward direction.
        int pref = stepIndex(focusedIndex, 1);

        //Skip options that are disabled
        while ((!previewEnabled && pref == 2) || (!featureEnabled && pref == 0)) {

            pref = stepIndex(pref, 1);
        }

        setFocus(pref);
    }

    /**
     * Apply the stored resume settings
     */
    protected void restoreState(boolean setPreviewMode, boolean jumpIntoMenu) {

        // Setting the flag here means a restore started from onClose also counts as used.
        settingsUsed = true;

        // A local resume restores the menu language, speed, start time, per-angle choices and
        // playback mode. The other branch restores speed, start time, the controller language and
        // the audio stream instead.
        if (ResumeState.isLocalResume()) {
            UniversalReservedGprs.setTopMenu(ResumeState.getLocalTopMenu());
            if (!setPreviewMode) {
                // Without preview, a paused register state forces speed 0. With preview, the
                // stored speed is used as it is.
                UniversalReservedGprs.setSpeed(UniversalReservedGprs.isPaused() ? 0 : ResumeState.getSpeed());
            } else {
                UniversalReservedGprs.setSpeed(ResumeState.getSpeed());
            }

            engine.getController().beginUpdate();
            // The start time is set between beginUpdate and endUpdate. It is the stored resume
            // time when previewing and -1L otherwise.
            engine.getController().getActivePlayer().setStartTime(setPreviewMode ? ResumeState.getResumeTime() : -1L);
            engine.getController().endUpdate();

            // Parse the dot-separated list of stored angles
            String angles = ResumeState.getAngles();
            // The angles string is read as dot-terminated integers, one per angle; for two angles,
            // "3.1." gives 3 and then 1. If the string has fewer dots than there are angles,
            // indexOf returns -1 and substring throws.
            for (int i = 0; i < PlaybackEngine.getAngleCount(); i++) {
                int dot = angles.indexOf(".");
                int angleId = Integer.parseInt(angles.substring(0, dot));
                ((AudioState) ((MenuScreen) engine).getPlayer()).setAngle(i, angleId);
                angles = angles.substring(dot + 1);
                // The playback mode is set for each angle index in turn.
                UniversalReservedGprs.setPlaybackMode(ResumeState.getPlaybackMode(), i);
            }

        } else {
            ((MenuScreen) engine).setSpeed(ResumeState.getSpeed());

            engine.getController().getActivePlayer().setStartTime(setPreviewMode ? ResumeState.getResumeTime() : -1L);

            // Regional or international discs take the stored menu language; other discs set the
            // controller's current language again.
            if (engine.isRegionalDisc() || engine.isInternationalDisc()) {
                engine.getController().setLanguage(engine.toLanguage(ResumeState.getMenuLanguage()));
            } else {
                engine.getController().setLanguage(engine.getController().getLanguage());
            }

            // Finds the audio stream that matches the stored language, use, type and comm number,
            // and selects that index on the active player.
            int index = StreamSelector.findAudioIndexByCodingAndNumber(
                    engine.getController().getActivePlayer().getItem().getAudioStreams(),
                    ResumeState.getAudioLanguage(), ResumeState.getAudioUse(), ResumeState.getAudioType(),
                    ResumeState.getAudioCommNumber());
            engine.getController().getActivePlayer().setAudioStream(index);

            // Keep log information
            DebugLog.log(2, "new audio Language= " + ResumeState.getAudioLanguage());
            DebugLog.log(2, "new audio Type= " + ResumeState.getAudioType());
            DebugLog.log(2, "new audio Use= " + ResumeState.getAudioUse());
            DebugLog.log(2, "new audio comm number= " + ResumeState.getAudioCommNumber());
            DebugLog.log(2, "new audio= " + index);

            UniversalReservedGprs.setPlaybackMode(ResumeState.getPlaybackMode(), ResumeState.getSpeed());
        }

        // Subtitle setup
        int streamPos = StreamSelector.findStreamIndexByNumber(
                engine.getController().getActivePlayer().getItem().getSubtitleStreams(),
                ResumeState.getSubtitleLanguage(), ResumeState.getSubtitleType(), ResumeState.getSubtitleUse(),
                ResumeState.getSubtitleCommNumber());

        // Keep log information
        DebugLog.log(2, "new subtitle Language= " + ResumeState.getSubtitleLanguage());
        DebugLog.log(2, "new subtitle Type= " + ResumeState.getSubtitleType());
        DebugLog.log(2, "new subtitle Use= " + ResumeState.getSubtitleUse());
        DebugLog.log(2, "new subtitle comm number= " + ResumeState.getSubtitleCommNumber());
        DebugLog.log(2, "new subtitle= " + streamPos);

        // Only turn subtitles on if the stored stream still exists
        boolean isOn = (streamPos > 0
                && streamPos <= engine.getController().getActivePlayer().getItem().getSubtitleStreams().length);

        DebugLog.log(2, "new subtitleOn= " + isOn);
        DebugLog.log(2, "new ResumeDiscDatabase.getFeatureSubsShowing()= " + ResumeState.getFeatureSubsShowing());

        // Stream positions are treated as 1-based, with valid values from 1 to the stream count.
        // When there is no match, stream 1 is selected and subtitles are hidden.
        engine.getController().getActivePlayer().setSubtitleStream(isOn ? streamPos : 1);
        engine.getController().getActivePlayer().setSubtitlesShowing(ResumeState.getFeatureSubsShowing() && isOn);

        // Subtitle settings are applied to the controller only after the player's stream and
        // showing flag have been set.
        SubtitleController.getInstance().apply(StreamSelector.fillSelection(engine.getController().getActivePlayer()));

        // Set picture-in-picture mode
        UniversalReservedGprs.setPictureInPicture(setPreviewMode ? ResumeState.isPictureInPicture() : false);

        // Set Secondary Video Stream
        engine.setSecondaryVideoStream(UniversalReservedGprs.isSecondaryVideoEnabled() ? ResumeState.getSecondaryVideoStream() : -1);

        // Set Secondary Video Layout
        engine.setSecondaryVideoLayout(ResumeState.getSecondaryVideoLayout());

        // Set Playback State
        if (!engine.isInternationalDisc()) {
            // Non-international discs copy both repeat flags from the resume state. Playlist
            // repeat can only be toggled, so it is flipped when the two values differ.
            if (ResumeState.isPlaylistRepeat() != UniversalReservedGprs.isPlaylistRepeat()) {
                UniversalReservedGprs.togglePlaylistRepeat();
            }

            if (ResumeState.isChapterRepeat() != UniversalReservedGprs.isChapterRepeat()) {
                UniversalReservedGprs.setChapterRepeat(ResumeState.isChapterRepeat());
            }

        } else {
            // International discs always end with playlist repeat off. Chapter repeat is forced
            // off on a US player and restored from the resume state otherwise.
            if (UniversalReservedGprs.isPlaylistRepeat()) {
                UniversalReservedGprs.togglePlaylistRepeat();
            }

            if (engine.isUsPlayer()) {
                UniversalReservedGprs.setChapterRepeat(false);

            } else {
                if (ResumeState.isChapterRepeat() != UniversalReservedGprs.isChapterRepeat()) {
                    UniversalReservedGprs.setChapterRepeat(ResumeState.isChapterRepeat());
                }
            }
        }

        if (setPreviewMode) {
            // A preview restore resets subtitles again after they have been applied.
            SubtitleController.getInstance().reset();
        }

        // US player resuming Domestic content with an INTL menu language falls back to English.
        if (engine.isUsPlayer() && engine.isDomesticContent()
                && !engine.toLanguage(ResumeState.getMenuLanguage()).equals(Language.ENGLISH)
                && !engine.toLanguage(ResumeState.getMenuLanguage()).equals(Language.ENGLISH_US)
                && !engine.toLanguage(ResumeState.getMenuLanguage()).equals(Language.ENGLISH_UK)) {
            DebugLog.log(2,
                    "ResumeDomesticDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to "
                            + ResumeState.getMenuLanguage());
            UniversalReservedGprs.setTopMenu(engine.getLanguageCode(Language.ENGLISH));
            DebugLog.log(2,
                    "ResumeDomesticDiscMenu US player resuming to Domestic with INTL menu language - setTopMenu to "
                            + UniversalReservedGprs.getTopMenuLanguage());
        } else {
            // Set Default Language to Menu Language
            DebugLog.log(2, "ResumeDomesticDiscMenu - setTopMenu to " + ResumeState.getMenuLanguage());
            UniversalReservedGprs.setTopMenu(ResumeState.getMenuLanguage());
        }

        // Playlists are rebuilt only for regional or international discs when the caller passes
        // jumpIntoMenu, as options 0 and 1 do.
        if ((engine.isRegionalDisc() || engine.isInternationalDisc()) && jumpIntoMenu) {
            // Rebuild the main playlists
            PlaylistController.setupMainPlaylists();
        }

        if (ResumeState.isCodingChanged() != UniversalReservedGprs.isCodingChanged()) {
            // showMenu and showNextMenu read this flag after restoreState returns, so copying it
            // here drives their mode 8 decisions.
            UniversalReservedGprs.setCodingChanged(ResumeState.isCodingChanged());
        }
    }

    /**
     * Returns the menu item matching the stored menu language.
     *
     * @return MenuItem
     */
    public MenuItem createItem(boolean isEnabled, int locale) {

        DebugLog.log(2,
                "ResumeDomesticDiscMenu - ResumeDiscDatabase.getMenuLanguage() = "
                        + UniversalReservedGprs.getTopMenuLanguage());

        // Picks the item for the stored menu language, else the English item, else the first item;
        // languageMenus must line up index for index with languages. For example, with languages
        // [X, ENGLISH] and an unmatched stored language, languageMenus[1] is returned.
        if (languages != null && languages.isEmpty() == false) {

            int index = languages.indexOf(engine.toLanguage(ResumeState.getMenuLanguage()));
            int defaultIndex = languages.indexOf(Language.ENGLISH);

            if (index >= 0) {
                return languageMenus[index];

            } else if (defaultIndex >= 0) {
                return languageMenus[defaultIndex];
            }

            return languageMenus[0];
        }

        return languageMenus[0];
    }

    public boolean isModal() {
        return false;
    }

    public void onIdleTimeout() {
        if (PlayerConfiguration.getDimension() == 73) {
            // The idle timeout acts only in dimension 73 and only while this menu is the first
            // button. It then dismisses the prompt and opens the menu.
            if (((MenuScreen) engine).getFirstButton() == this) {
                ((MenuScreen) engine).resetFocus();
                // Nothing was chosen: the title goes on to its menu.
                showMenu();
            }
        }
    }
}
