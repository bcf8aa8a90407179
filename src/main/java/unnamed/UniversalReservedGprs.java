package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * The title's own player state, kept in general purpose registers so that it outlives the xlet
 * (a title change restarts it). Flags hold 1 or 0 and read true only for 1; an unset register
 * reads 0. The block 520 to 546 is reserved for this state:
 * <ul>
 * <li>520 top menu language (a menu language code);</li>
 * <li>521 the main menu was visited (0 on the first visit); 522 the saved main menu position;</li>
 * <li>523 the menu's active state, saved before the menu is ready;</li>
 * <li>524 start playback paused; 525 stereoscopic mode; 526 a display restore is pending;</li>
 * <li>527 the clock runs (0 when it is stopped); 528 the time it was reset to, in whole
 * seconds;</li>
 * <li>530 the resume prompt's option, kept while the title re-initialises;</li>
 * <li>531 the audio coding changed; 532 return to the title after the coding notice; 533 the mode
 * to return to after the menu language choice;</li>
 * <li>534 playback paused; 535 playback speed; 536 playback mode and 537 the angle or speed it
 * was set for;</li>
 * <li>538 picture-in-picture, i.e. secondary video, on; 539 playlist repeat; 540 chapter
 * repeat;</li>
 * <li>541 the market code (PlayerConfiguration), 542 the coding notice flag (CodingSupport), 543
 * to 546 the title and subtitle choice (SubtitleController).</li>
 * </ul>
 * Playlists the controller registers get six registers each from 600 on.
 */
public class UniversalReservedGprs {
    private static final int TOP_MENU_LANGUAGE = 520;
    private static final int VISITED = 521;
    private static final int MENU_POSITION = 522;
    private static final int MENU_ACTIVE = 523;
    private static final int START_PAUSED = 524;
    private static final int STEREO_MODE = 525;
    private static final int RESTORE_PENDING = 526;
    private static final int CLOCK_RUNNING = 527;
    private static final int CLOCK_START = 528;
    private static final int SELECTED_OPTION = 530;
    private static final int CODING_CHANGED = 531;
    private static final int RETURN_TO_TITLE = 532;
    private static final int RETURN_MODE = 533;
    private static final int PAUSED = 534;
    static final int SPEED = 535;
    static final int PLAYBACK_MODE = 536;
    private static final int PLAYBACK_MODE_ARGUMENT = 537;
    private static final int PICTURE_IN_PICTURE = 538;
    private static final int PLAYLIST_REPEAT = 539;
    private static final int CHAPTER_REPEAT = 540;
    private static final int REGISTERED_PLAYLISTS = 600;

    static int read(int gpr) {
        return RegisterAccess.getInstance().getGPR(gpr);
    }

    static void write(int gpr, int value) {
        RegisterAccess.getInstance().setGPR(gpr, value);
    }

    static boolean isFlagSet(int gpr) {
        return read(gpr) == 1;
    }

    static void writeFlag(int gpr, boolean on) {
        write(gpr, on ? 1 : 0);
    }

    public static int getTopMenuLanguage() {
        return read(TOP_MENU_LANGUAGE);
    }

    public static void setTopMenu(int menuLanguage) {
        write(TOP_MENU_LANGUAGE, menuLanguage);
    }

    public static boolean isFirstVisit() {
        return read(VISITED) == 0;
    }

    public static int getSavedMenuPosition() {
        return read(MENU_POSITION);
    }

    public static void setReserved(int menuActive) {
        write(MENU_ACTIVE, menuActive);
    }

    /**
     * The first register of the registered playlists' blocks; the playlist at index i uses the six
     * from getReservedBase() + i * 6.
     */
    public static int getReservedBase() {
        return REGISTERED_PLAYLISTS;
    }

    public static boolean isStartPaused() {
        return isFlagSet(START_PAUSED);
    }

    public static void setStartPaused(boolean paused) {
        writeFlag(START_PAUSED, paused);
    }

    public static boolean isStereoMode() {
        return isFlagSet(STEREO_MODE);
    }

    public static boolean isRestorePending() {
        return isFlagSet(RESTORE_PENDING);
    }

    public static void setRestorePending(boolean pending) {
        writeFlag(RESTORE_PENDING, pending);
    }

    public static boolean isStopped() {
        return !isFlagSet(CLOCK_RUNNING);
    }

    /**
     * Sets the clock running or stopped from the given time (milliseconds, as currentTime gives).
     */
    public static void reset(boolean running, long time) {
        writeFlag(CLOCK_RUNNING, running);
        write(CLOCK_START, (int) (time / 1000L));
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static int getSelectedOption() {
        return read(SELECTED_OPTION);
    }

    public static void setSelectedOption(int option) {
        write(SELECTED_OPTION, option);
    }

    public static boolean isCodingChanged() {
        return isFlagSet(CODING_CHANGED);
    }

    public static void setCodingChanged(boolean changed) {
        writeFlag(CODING_CHANGED, changed);
    }

    public static void setReturnToTitle(boolean toTitle) {
        writeFlag(RETURN_TO_TITLE, toTitle);
    }

    public static void setReturnMode(int mode) {
        write(RETURN_MODE, mode);
    }

    public static boolean isPaused() {
        return isFlagSet(PAUSED);
    }

    public static void setSpeed(int speed) {
        write(SPEED, speed);
    }

    public static void setPlaybackMode(int mode, int argument) {
        write(PLAYBACK_MODE, mode);
        write(PLAYBACK_MODE_ARGUMENT, argument);
    }

    public static void setPictureInPicture(boolean on) {
        writeFlag(PICTURE_IN_PICTURE, on);
    }

    /** Secondary video is the picture-in-picture that setPictureInPicture turns on and off. */
    public static boolean isSecondaryVideoEnabled() {
        return isFlagSet(PICTURE_IN_PICTURE);
    }

    public static boolean isPlaylistRepeat() {
        return isFlagSet(PLAYLIST_REPEAT);
    }

    public static void togglePlaylistRepeat() {
        writeFlag(PLAYLIST_REPEAT, !isPlaylistRepeat());
    }

    public static boolean isChapterRepeat() {
        return isFlagSet(CHAPTER_REPEAT);
    }

    public static void setChapterRepeat(boolean repeat) {
        writeFlag(CHAPTER_REPEAT, repeat);
    }
}
