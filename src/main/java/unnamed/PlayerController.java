/*
 * Declares the contract between the menu screens and whatever plays the disc. It holds no state or
 * code of its own, so the order of calls and the meaning of each return value rest with the
 * implementing class. The menu methods pass the menu being left and the menu being reached, with
 * an index or a duration. The playlist methods pass a MediaItemPlayer, the same type that
 * getPlaylist and getActiveStream return.
 */
package unnamed;

/**
 * What MenuScreen hands to its player: the menu focus changes as they happen, and playback of the
 * disc's playlists, titles and chapters.
 */
public interface PlayerController
{
    public void openMenu(MenuButton currentMenu, MenuButton opened, int index);

    public void reOpenMenu(MenuButton menu, int index);

    public void closeMenu(MenuButton current, MenuButton parent, int exitType);

    public void closeAllMenus(MenuButton menu, boolean durMs);

    public void performMenuTransition(MenuButton fromMenu, MenuButton toMenu, int durMs);

    public void assignMenuToPlaylists(MenuButton parent);

    public void assignMenuToTopMenu(MenuButton currentMenu, int index, int durMs);

    public void focusMenuForPlaylist(MediaItemPlayer newMenu);

    public void restoreMenuForPlaylist(MediaItemPlayer playlist);

    public void resetFocusForPlaylist(MediaItemPlayer playlist);

    public boolean isCurrentMenuFocused();

    public void clearFocus();

    public void clearSelection();

    public int getActiveIndex();

    public MediaItemPlayer getPlaylist(int index);

    public MediaItemPlayer getActiveStream();

    public void pause(int playlistId);

    public void resumeTitle(int index);

    /**
     * Both this method and playFromTime take the playlist id as their last argument.
     */
    public void playChapter(int chapterId, int playlistId);

    public void playFromTime(long time, int playlistId);

    public void showTopMenu();

    public void showMenuWithFlag(int index, boolean update);

    public void setCurrentPlaylistIndex(int playlistIndex);

    public int getPlaybackPosition();

    /**
     * Returns a long, while getPlaybackPosition returns an int.
     */
    public long getCurrentDuration();

    public boolean isTitlePlaying();

    public int getStatus();

    public void setTrack(int track);

    public int getCount();

    public void setChapter(int chapter);

    public void setSpeed(int speed);

    public int getMaxVolume();

    public void updateButton(int button, int state);

    public void resetButton(int button);

    public int getItemState(int state);

    public void switchMode(int mode);

    /**
     * Declared to throw InterruptedException, so every caller has to catch it or pass it on.
     */
    public void onModeReady(int mode) throws InterruptedException;

    public void flush();

    public void stop();

    public void dispose();
}
