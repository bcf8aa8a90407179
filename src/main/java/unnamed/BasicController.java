/*
 * Keeps a map from integer ids to playlist players and runs title, chapter, time and playlist
 * playback across player modes. Specs are turned into players by overridable factories. The active
 * title index lives in the shared SubtitleController. When the configured mode is not the one a
 * request needs, the request's chapter, time, start item and playlist id are saved and switchMode
 * is called; onModeReady later replays the saved request. Menu lifecycle events go to MenuButton
 * callbacks, showing and going back is delegated to a MenuHistory, and menuByPlaylist ties players
 * to the buttons that get focus for them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Stack;

public abstract class BasicController implements PlayerController {
  /**
   * Chapter to play once a mode switch completes; -1 means none. onModeReady reads it, and
   * playChapter clears it before playing.
   */
  protected int pendingChapter;
  /**
   * Start time to play once a mode switch completes; -1L means none. playFromTime clears it the
   * same way.
   */
  protected long pendingTime;
  private MenuScreen player;
  /**
   * Playlist id that onModeReady replays after a mode switch. It is set by prepareTitle and
   * startPlaylist.
   */
  private int savedIndex;
  /**
   * Integer id to MediaItemPlayer. loadPlaylists and buildPlaylistChain fill it, and getPlaylist
   * reads it.
   */
  private HashMap playlists;
  /**
   * Fallback title player, used when the active index has no TitlePlaylist. It is the last kind-1
   * spec passed through loadPlaylists.
   */
  private TitlePlaylist currentPlaylist;
  /**
   * Fallback menu player for getFocusedMenuPlaylist. It is the last kind-2 spec passed through
   * loadPlaylists.
   */
  private MenuPlaylist menuPlaylist;
  private MenuButton currentMenu;
  private HashMap menuByPlaylist;
  /**
   * Set when a playlist starts while the title player has key focus. While it is set,
   * returnFromMenu resumes the title instead of showing the top menu.
   */
  private boolean inTransition;
  /**
   * Item index to playlist id, written by mapPlaylistIndex.
   */
  private HashMap playlistIndexMap;
  private int pendingIndex;
  private MenuHistory menuHistory;
  /**
   * Chooses resume() over play() in startTitle. The value stays across a mode switch, so the
   * replay started by onModeReady keeps the same choice.
   */
  private boolean wasCurrent;
  /**
   * Item at which the playlist starts once the secondary mode is ready; it is reset to 0 after
   * playback starts.
   */
  private int pendingStart;
  /**
   * Sorts the results of getPlaylistsByType, because HashMap iteration order is not defined.
   */
  private static final Comparator PLAYLIST_ORDER = new PriorityComparator();
  private ButtonListener listener;
  private ButtonListener secondListener;

  public BasicController(MenuScreen player, PlaylistSpec[] playlists, Stack historyCollection) {
    this.pendingChapter = -1;
    this.pendingTime = -1L;
    this.savedIndex = 0;
    this.wasCurrent = false;
    this.pendingStart = 0;
    this.player = player;
    // Playlists are loaded first, so the fallback title and menu players exist before anything
    // queries them. With test false, any previous map is replaced.
    this.loadPlaylists(playlists, false, (byte) 1);
    // A player minimum index above -1 becomes the active title index shared through
    // SubtitleController.
    if (player.getMinIndex() > -1) {
      SubtitleController.getInstance().setActiveIndex(player.getMinIndex());
    }

    this.currentMenu = null;
    this.menuByPlaylist = new HashMap();
    this.playlistIndexMap = new HashMap();
    this.pendingIndex = -1;
    this.menuHistory = this.createMenuHistory(historyCollection);
  }

  private MenuHistory createMenuHistory(Stack collection) {
    return new BasicMenuHistory(this, collection);
  }

  /**
   * With test false the map is rebuilt from scratch. With test true, specs are merged into the
   * existing map, and a repeated id silently overwrites the earlier player. A null list leaves
   * everything unchanged, even when test is false.
   */
  public void loadPlaylists(PlaylistSpec[] list, boolean test, byte type) {
    if (list != null) {
      if (!test) {
        if (this.playlists != null) this.playlists.clear();

        this.playlists = null;
      }

      if (this.playlists == null) {
        // The initial capacity leaves room so the map does not rehash. For example, 30 specs give
        // 30/0.75 + 15 = 55.
        int init = (int) ((double) list.length / 0.75D + 15.0D);
        this.playlists = new HashMap(init, 0.75F);
      }

      for (int i = 0; i < list.length; ++i) {
        list[i].setGroup(type);
        // instance is true here, so title and menu kinds also replace the fallback fields; the
        // last spec of each kind wins.
        MediaItemPlayer p = this.createPlaylistFor(list[i], true);
        this.putPlaylist(list[i].getId(), p);
      }
    }
  }

  /**
   * The id is also stored on the player as its tag. startPlaylist later reads the tag back as the
   * id to save.
   */
  private void putPlaylist(int index, MediaItemPlayer playlist) {
    this.playlists.put(new Integer(index), playlist);
    playlist.setTag(index);
  }

  /**
   * Unlike putPlaylist, this refuses an id that is already present and throws Exception.
   */
  private void addPlaylist(int index, MediaItemPlayer playlist) throws Exception {
    if (this.playlists.containsKey(new Integer(index)))
      throw new Exception(
          "Playlist Id Already Exists:" + index);
    this.putPlaylist(index, playlist);
  }

  /**
   * Makes new players from the specs of already registered ids, links them in order through
   * setNext, and registers each copy under id + offset. For example, ids {4, 7} with offset 100
   * store copies at 104 and 107, and 104's next is 107. A null array returns null, and an
   * unregistered id fails at getItem(). A colliding id throws after the earlier copies are already
   * registered.
   */
  public MediaItemPlayer buildPlaylistChain(final int[] ids, final int offset) throws Exception {
    MediaItemPlayer first = null;

    if (ids != null) {
      first = this.createPlaylist(this.getPlaylist(ids[0]).getItem());
      this.addPlaylist(ids[0] + offset, first);
      MediaItemPlayer last = first;

      for (int i = 1; i < ids.length; ++i) {
        MediaItemPlayer next = this.createPlaylist(this.getPlaylist(ids[i]).getItem());
        // At i == 1 last still refers to first, so both branches link the new player to the one
        // before it.
        if (i == 1) first.setNext(next);
        else last.setNext(next);

        last = next;
        this.addPlaylist(ids[i] + offset, next);
      }
    }

    return first;
  }

  /**
   * instance is false, so chain copies never replace the fallback title or menu players.
   */
  private MediaItemPlayer createPlaylist(PlaylistSpec p) {
    return this.createPlaylistFor(p, false);
  }

  /**
   * Kind 1 makes a TitlePlaylist, kind 2 a MenuPlaylist, isMenuType (kind 3 here) a linked player,
   * and anything else a basic player. Subclasses can change the result by overriding these
   * factories.
   */
  private MediaItemPlayer createPlaylistFor(PlaylistSpec p, boolean instance) {
    byte type = p.getKind();
    MediaItemPlayer playlist;
    if (type == 1) {
      playlist = this.createMenu(p);
      if (instance) this.currentPlaylist = (TitlePlaylist) playlist;
    } else if (type == 2) {
      playlist = this.createMenuPlaylist(p);
      if (instance) this.menuPlaylist = (MenuPlaylist) playlist;
    } else if (this.isMenuType(p)) playlist = this.createLinkedPlaylist(p);
    else playlist = this.createBasicPlaylist(p);

    return playlist;
  }

  protected boolean isMenuType(PlaylistSpec p) {
    return p.getKind() == 3;
  }

  protected MediaItemPlayer createLinkedPlaylist(PlaylistSpec p) {
    return new MediaItemPlayer(this.player, p);
  }

  protected MenuPlaylist createMenuPlaylist(PlaylistSpec p) {
    return new MenuPlaylist(this.player, p);
  }

  protected MediaItemPlayer createBasicPlaylist(PlaylistSpec p) {
    return new MediaItemPlayer(this.player, p);
  }

  protected TitlePlaylist createMenu(PlaylistSpec p) {
    return new TitlePlaylist(this, this.player, p);
  }

  /**
   * Builds the language from the configured default stream code.
   */
  public Language getDefaultState() {
    return Language.forCode(PlayerConfiguration.getDefaultStream());
  }

  public void clearPlayerSelection() {
    this.player.clearSelection();
  }

  /**
   * Empty hook for subclasses.
   */
  public void refresh() {}

  public void showMenu(int index) {
    this.menuHistory.show(index);
  }

  public void showMenuState(Language state) {
    this.menuHistory.showState(state);
  }

  public int getChapter() {
    return this.getCurrentPlaylistOrMenu().getCurrentChapter();
  }

  public void showMenuWithFlag(final int index, final boolean update) {
    this.menuHistory.showWithFlag(index, update);
  }

  /**
   * Returns -1 when the title player's playlist is not active; otherwise it returns the playing
   * item.
   */
  public int getPlayingItemIndex() {
    return !this.getCurrentPlaylistOrMenu().isPlaylistActive()
        ? -1
        : this.getCurrentPlaylistOrMenu().getPlayingItem();
  }

  public boolean isTitlePlaying() {
    return this.getCurrentPlaylistOrMenu().isPlaylistActive();
  }

  /**
   * The previously open menu gets onChildOpened if the new menu is its direct child, and
   * onLoseFocus otherwise. The opened menu gets its pending index before onOpen, so the value is
   * already set when the callback runs.
   */
  public void openMenu(MenuButton currentMenu, MenuButton opened, int index) {
    if (currentMenu != null) {
      if (this.isParentOf(currentMenu, opened)) {
        DebugLog.logMenuCall(2, "BasicController.openMenu:", currentMenu.toString(), "onChildOpened");
        currentMenu.onChildOpened();
      } else {
        DebugLog.logMenuCall(2, "BasicController.openMenu:", currentMenu.toString(), "onLoseFocus");
        currentMenu.onLoseFocus();
      }
    }

    DebugLog.logMenuEvent(2, "BasicController.openMenu:", opened.toString(), "onOpen", "index", index);
    opened.setPendingIndex(index);
    opened.onOpen(index);
  }

  /**
   * Checks only the direct parent link; a null argument on either side gives false.
   */
  protected boolean isParentOf(MenuButton parent, MenuButton child) {
    return parent != null && child != null && child.getParent() == parent;
  }

  public void reOpenMenu(MenuButton menu, int index) {
    DebugLog.logMenuEvent(2, "BasicController.reOpenMenu:", menu.toString(), "onReOpen", "index", index);
    menu.setPendingIndex(index);
    menu.onReOpen(index);
  }

  /**
   * With a null parent, only onClose runs. Otherwise the parent's selected index is read before
   * the pending index is overwritten with exitType. Both values then go to onChildClosed when
   * current is the parent's direct child, or to onGainFocus otherwise.
   */
  public void closeMenu(MenuButton current, MenuButton parent, int exitType) {
    DebugLog.logMenu(2, "BasicController.closeMenu:", current.toString());
    current.onClose();
    if (parent == null) return;

    int focusButton = parent.getSelectedIndex();
    parent.setPendingIndex(exitType);
    if (this.isParentOf(parent, current)) {
      DebugLog.logMenuEvent(2, "BasicController.closeMenu:", parent.toString(), "onChildClosed", "index", exitType);
      parent.onChildClosed(focusButton, exitType);
    } else {
      DebugLog.logMenuEvent(2, "BasicController.closeMenu:", parent.toString(), "onGainFocus", "index", exitType);
      parent.onGainFocus(focusButton, exitType);
    }
  }

  /**
   * A null menu is ignored.
   */
  public void closeAllMenus(MenuButton menu, boolean durMs) {
    if (menu != null) {
      DebugLog.logMenuCall(2, "BasicController.closeAllMenus:", menu.toString(), "onCloseAll");
      menu.onCloseAll();
    }
  }

  /**
   * The duration is also stored as toMenu's pending index before onTransition runs.
   */
  public void performMenuTransition(MenuButton fromMenu, MenuButton toMenu, int durMs) {
    DebugLog.logMenuEvent(
        2,
        "BasicController.performMenuTransition:",
        toMenu.toString(),
        "onTransition",
        fromMenu.toString(),
        durMs);
    toMenu.setPendingIndex(durMs);
    toMenu.onTransition(fromMenu, durMs);
  }

  /**
   * Always starts fresh, while resumeTitle resumes only when index is already the active title.
   */
  public void playTitle(int index) {
    this.wasCurrent = false;
    this.startTitle(index);
  }

  public void resumeTitle(int index) {
    this.wasCurrent = SubtitleController.getInstance().getActiveIndex() == index;
    this.startTitle(index);
  }

  /**
   * Clears the pending chapter and time, then prepares the title. In the base mode it plays or
   * resumes at once. Otherwise it switches mode, and onModeReady calls startTitle again with the
   * saved index.
   */
  protected void startTitle(int index) {
    this.pendingChapter = -1;
    this.pendingTime = -1L;
    this.prepareTitle(index);
    if (PlayerConfiguration.getMode() == this.getBaseMode()) {
      if (this.wasCurrent) this.getCurrentPlaylistOrMenu().resume();
      else this.getCurrentPlaylistOrMenu().play();
    } else this.switchMode(this.getBaseMode());
  }

  /**
   * Clears the transition flag. When index differs from the active one, it becomes the shared
   * active index and the new title player is reset. It also attaches the listener if one is set
   * and saves index for onModeReady.
   */
  protected void prepareTitle(int index) {
    this.setTransitioning(false);
    if (index != this.getActiveIndex()) {
      this.getPlaylist(index);
      this.getPlaylist(this.getActiveIndex());
      SubtitleController.getInstance().setActiveIndex(index);
      this.getCurrentPlaylistOrMenu().reset();
    }

    if (this.listener != null) this.getCurrentPlaylistOrMenu().setListener(this.listener);

    this.setSavedIndex(index);
  }

  /**
   * Both the base and the secondary mode are 1 here, so onModeReady's checks against them compare
   * with the same value unless a subclass overrides one of them.
   */
  protected int getBaseMode() {
    return 1;
  }

  protected int getSecondaryMode() {
    return 1;
  }

  public void goBack(int durMs) {
    this.menuHistory.back(durMs);
  }

  /**
   * In the base mode, a title player that holds key focus jumps to the chapter and any other
   * player starts playing at it. In another mode the chapter is saved and replayed by onModeReady
   * after the switch. For example, playChapter(5, 12) outside mode 1 saves 5 and id 12, then
   * onModeReady(1) calls playChapter(5, 12).
   */
  public void playChapter(int chapterId, int playlistId) {
    this.pendingChapter = -1;
    this.pendingTime = -1L;
    this.prepareTitle(playlistId);
    this.getCurrentPlaylistOrMenu().setStartChapter(chapterId);
    if (PlayerConfiguration.getMode() == this.getBaseMode()) {
      if (this.player.isKeyTarget(this.getCurrentPlaylistOrMenu()))
        this.getCurrentPlaylistOrMenu().jumpToChapter(chapterId);
      else this.getCurrentPlaylistOrMenu().playChapter(chapterId);
    } else {
      this.pendingChapter = chapterId;
      this.switchMode(this.getBaseMode());
    }
  }

  /**
   * Returns 0 until the player reports ready.
   */
  public int getPlaybackPosition() {
    return this.player.isReady() ? this.getCurrentPlaylistOrMenu().getPosition() : 0;
  }

  /**
   * Same flow as playChapter, but the start time is saved in pendingTime across the mode switch.
   */
  public void playFromTime(long time, int playlistId) {
    this.pendingChapter = -1;
    this.pendingTime = -1L;
    this.prepareTitle(playlistId);
    this.getCurrentPlaylistOrMenu().setStartTime(time);
    if (PlayerConfiguration.getMode() == this.getBaseMode())
      this.getCurrentPlaylistOrMenu().playFrom(time);
    else {
      this.pendingTime = time;
      this.switchMode(this.getBaseMode());
    }
  }

  public void playPlaylist(int playlistId) {
    this.playPlaylistAt(playlistId, 0);
  }

  public void playPlaylistAt(int playlistId, int item) {
    this.startPlaylist(this.getPlaylist(playlistId), item);
  }

  /**
   * The transition flag is only raised, never cleared, here. It records whether the title had key
   * focus when the first playlist started. In the secondary mode a null player is ignored.
   * Otherwise the player's tag and the item are saved, and onModeReady replays the request after
   * the switch.
   */
  public void startPlaylist(MediaItemPlayer currentPlaylist, int item) {
    if (!this.isTransitioning()) this.setTransitioning(this.isCurrentMenuFocused());

    if (PlayerConfiguration.getMode() == this.getSecondaryMode()) {
      if (currentPlaylist != null) {
        if (this.secondListener != null) currentPlaylist.setListener(this.secondListener);

        this.menuHistory.onPlaylistStarted(currentPlaylist, item);
        this.pendingStart = 0;
        currentPlaylist.play();
      }
    } else {
      this.setSavedIndex(currentPlaylist.getTag());
      this.pendingStart = item;
      this.switchMode(this.getSecondaryMode());
    }
  }

  /**
   * Keyed by item, so mapping the same item again replaces the earlier playlist id.
   */
  public void mapPlaylistIndex(int playlistId, int item) {
    this.playlistIndexMap.put(new Integer(item), new Integer(playlistId));
  }

  /**
   * Returns 0 when the item was never mapped.
   */
  public int getMappedIndex(int topItem) {
    Integer middleItem = (Integer) this.playlistIndexMap.get(new Integer(topItem));
    return middleItem != null ? middleItem.intValue() : 0;
  }

  /**
   * Mode 0 shows the top menu. From any other mode it switches to 0, and onModeReady(0) calls back
   * here.
   */
  public void showTopMenu() {
    if (PlayerConfiguration.getMode() == 0) {
      this.setTransitioning(false);
      DebugLog.log(2, "BasicController - the top menu plays: " + this.getFocusedMenuPlaylist());
      this.getFocusedMenuPlaylist().play();
    } else {
      this.switchMode(0);
    }
  }

  /**
   * While a transition is pending, the title's return playlist resumes. Otherwise the top menu is
   * shown.
   */
  public void returnFromMenu() {
    if (this.isTransitioning()) {
      this.setTransitioning(false);
      this.resumeTitle(this.getCurrentPlaylistOrMenu().getReturnPlaylist());
    } else {
      this.showTopMenu();
    }
  }

  /**
   * Only kind-1 players are assigned, in PLAYLIST_ORDER order.
   */
  public void assignMenuToPlaylists(MenuButton parent) {
    MediaItemPlayer[] playlists = this.getPlaylistsByType((byte) 1);

    for (int i = 0; i < playlists.length; ++i) this.assignMenu(playlists[i], parent);
  }

  public void assignMenuToTopMenu(MenuButton currentMenu, int index, int durMs) {
    this.assignMenuAt(this.getFocusedMenuPlaylist(), currentMenu, index, durMs);
  }

  /**
   * Also passes getTimeoutMillis (30000 here) to the player's setRate. Assigning the same player
   * again replaces its button.
   */
  public void assignMenu(MediaItemPlayer action, MenuButton menu) {
    action.setRate(this.getTimeoutMillis());
    this.menuByPlaylist.put(action, menu);
  }

  protected int getTimeoutMillis() {
    return 30000;
  }

  /**
   * index goes to setPosition and position goes to setPendingCommand before the button is
   * recorded.
   */
  public void assignMenuAt(
      MediaItemPlayer action, MenuButton menu, int index, int position) {
    action.setPosition(index);
    action.setPendingCommand(position);
    this.menuByPlaylist.put(action, menu);
  }

  /**
   * extra 0 shows the top menu. For the base mode with a kind-1 title, the saved chapter wins over
   * the saved time, and with neither the title simply starts. For the secondary mode with a
   * menu-type spec, the saved playlist is played from pendingStart. Anything else goes to
   * onUnhandledMode. The player at savedIndex must exist for every nonzero extra.
   */
  public void onModeReady(int extra) {
    int index = this.getSavedIndex();
    MediaItemPlayer first = this.getPlaylist(index);
    if (extra == 0) {
      this.showTopMenu();
      return;
    }

    if (extra == this.getBaseMode()) {
      if (first.getItem().getKind() == 1) {
        if (this.pendingChapter > -1) {
          // playChapter clears pendingChapter before it checks the mode again, so this replay does
          // not leave the value pending.
          this.playChapter(this.pendingChapter, index);
          return;
        }

        if (this.pendingTime > -1L) {
          this.playFromTime(this.pendingTime, index);
          return;
        }

        this.startTitle(index);
        return;
      }

      if (extra == this.getSecondaryMode() && this.isMenuType(first.getItem())) {
        this.playPlaylistAt(index, this.pendingStart);
        return;
      }

      this.onUnhandledMode(extra);
      return;
    }

    if (extra == this.getSecondaryMode() && this.isMenuType(first.getItem()))
      this.playPlaylistAt(this.getSavedIndex(), this.pendingStart);
    else this.onUnhandledMode(extra);
  }

  /**
   * Empty hook for modes that onModeReady does not handle.
   */
  protected void onUnhandledMode(int sourceMode) {}

  public void onModeExit(int item) {}

  /**
   * Gives focus to the button assigned to this player; it does nothing when none is assigned.
   */
  public void focusMenuForPlaylist(MediaItemPlayer newMenu) {
    MenuButton oldMenu = (MenuButton) this.menuByPlaylist.get(newMenu);
    if (oldMenu != null) {
      this.player.setFocusedButton(oldMenu);
    }
  }

  public void restoreMenuForPlaylist(MediaItemPlayer playlist) {
    MenuButton button = (MenuButton) this.menuByPlaylist.get(playlist);
    if (button != null) {
      this.player.setFocusedButton(button);
    }
  }

  /**
   * Resets focus only while the button assigned to this player is in the focus chain.
   */
  public void resetFocusForPlaylist(MediaItemPlayer playlist) {
    if (this.isMenuFocused(playlist)) {
      this.player.resetFocus();
    }
  }

  public boolean isMenuFocused(MediaItemPlayer playlist) {
    MenuButton menu = (MenuButton) this.menuByPlaylist.get(playlist);
    return menu != null && this.player.isInFocusChain(menu);
  }

  /**
   * Returns the first match in HashMap iteration order, which is not defined, or null when no
   * player matches. getPlaylistsByType sorts its matches instead.
   */
  public MediaItemPlayer findPlaylistByType(byte type) {
    MediaItemPlayer playlist = null;

    for (MediaItemPlayer current : (Collection<MediaItemPlayer>) this.playlists.values()) {
      if (current.getType() == type) {
        playlist = current;
        break;
      }
    }

    return playlist;
  }

  public MediaItemPlayer[] getPlaylistsByType(byte type) {
    ArrayList searchResults = new ArrayList();

    for (MediaItemPlayer playlist : (Collection<MediaItemPlayer>) this.playlists.values()) {
      if (playlist.getType() == type) searchResults.add(playlist);
    }

    Collections.sort(searchResults, PLAYLIST_ORDER);
    // Returns an empty array when no player has the type.
    return (MediaItemPlayer[]) searchResults.toArray(new MediaItemPlayer[searchResults.size()]);
  }

  public MediaItemPlayer getPlaylist(int index) {
    return (MediaItemPlayer) this.playlists.get(new Integer(index));
  }

  public boolean isCurrentMenuFocused() {
    return this.player.isKeyTarget(this.getCurrentPlaylistOrMenu());
  }

  public long getCurrentDuration() {
    return this.getCurrentPlaylistOrMenu().getItem().getDuration();
  }

  /**
   * The current index is a value separate from the active index, which getActiveIndex reads.
   */
  public int getCurrentPlaylistIndex() {
    return SubtitleController.getInstance().getCurrentIndex();
  }

  public void setCurrentPlaylistIndex(int playlistIndex) {
    SubtitleController.getInstance().setCurrentIndex(playlistIndex);
  }

  public void onStart() {}

  /**
   * The hook runs before the mode request and the clock update. Requesting the mode already in use
   * only preloads it.
   */
  public void switchMode(int mode) {
    if (PlayerConfiguration.getMode() != mode) {
      this.onModeChanged(mode);
      ModeSwitcher.requestMode(mode);
      PlaybackClock.setMode(mode);
    } else this.player.preloadIndex(mode);
  }

  protected void onModeChanged(int i) {}

  /**
   * Uses the player at the shared active index when it is a TitlePlaylist; otherwise it uses the
   * fallback, which is null if no kind-1 spec was loaded.
   */
  public TitlePlaylist getCurrentPlaylistOrMenu() {
    TitlePlaylist result;
    MediaItemPlayer current = this.getPlaylist(SubtitleController.getInstance().getActiveIndex());
    if (current != null && current instanceof TitlePlaylist) result = (TitlePlaylist) current;
    else result = this.currentPlaylist;

    return result;
  }

  /**
   * Uses the player at the screen's max index when it is a MenuPlaylist; otherwise it uses the
   * fallback menu player.
   */
  protected MediaItemPlayer getFocusedMenuPlaylist() {
    MediaItemPlayer result;
    MediaItemPlayer current = this.getPlaylist(this.getPlayer().getMaxIndex());
    if (current != null && current instanceof MenuPlaylist) result = current;
    else result = this.menuPlaylist;

    return result;
  }

  protected MenuScreen getPlayer() {
    return this.player;
  }

  public int getActiveIndex() {
    return SubtitleController.getInstance().getActiveIndex();
  }

  protected void setSavedIndex(int index) {
    this.savedIndex = index;
  }

  protected int getSavedIndex() {
    return this.savedIndex;
  }

  protected boolean isTransitioning() {
    return this.inTransition;
  }

  protected void setTransitioning(final boolean update) {
    this.inTransition = update;
  }

  public MenuHistory getMenuHistory() {
    return this.menuHistory;
  }

  /**
   * Static accessors give other classes in the package access to private state.
   */
  static HashMap menusOf(BasicController self) {
    return self.menuByPlaylist;
  }

  static MenuButton currentMenuOf(BasicController self) {
    return self.currentMenu;
  }

  static MenuScreen playerOf(BasicController self) {
    return self.player;
  }
}
