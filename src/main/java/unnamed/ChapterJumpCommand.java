package unnamed;

public class ChapterJumpCommand extends MenuAction {
  private PlaybackEngine player;
  private FeaturePlaylistMenu playPlayer;

  /** Chapter per player index; -1 means the chapter is reached through playlistToPlay. */
  private int[] chapterMap;

  private PlaylistJump playlistToPlay;

  private final int index;

  /**
   * @param player Player to use for this action
   * @param playlistPlayer Playlist menu that plays the mapped chapter
   * @param chapterIndex Chapter index converted into the chapter map
   */
  public ChapterJumpCommand(
      PlaybackEngine player, FeaturePlaylistMenu playlistPlayer, int chapterIndex) {
    // No playlistToPlay is given here, so execute always takes the playPlaylistItem path.
    this(
        player,
        playlistPlayer,
        ItemUtil.toChapterMap(chapterIndex),
        null,
        -1);
  }

  /**
   * @param player Player to use for this action
   * @param playlistPlayer Playlist menu that plays the mapped chapter
   * @param alternateChapterMap Chapter per player index; -1 selects playlistToPlay
   * @param playlistToPlay The playlist to jump into, or null
   * @param relativeIndex The index of this chapter, relative to playlistToPlay.
   */
  public ChapterJumpCommand(
      PlaybackEngine player,
      FeaturePlaylistMenu playlistPlayer,
      int[] alternateChapterMap,
      PlaylistJump playlistToPlay,
      int relativeIndex) {
    this.player = player;
    this.playPlayer = playlistPlayer;
    this.chapterMap = alternateChapterMap;
    this.playlistToPlay = playlistToPlay;
    this.index = relativeIndex;
  }

  /** Returns the chapter mapped to the player's current index. */
  public int getMappedChapter() {
    // getMaxVolume is used as an index into chapterMap. It must lie within the map's bounds, or an
    // ArrayIndexOutOfBoundsException follows.
    int config = ((MenuScreen) this.player).getMaxVolume();
    return this.chapterMap[config];
  }

  public void execute() {
    int config = ((MenuScreen) this.player).getMaxVolume();
    // A -1 entry goes through playlistToPlay only when one is set. Without it, the mapped value is
    // handed to playPlaylistItem as is.
    if (this.chapterMap[config] == -1 && this.playlistToPlay != null) {
      this.playlistToPlay.setRelativeIndex(this.index);
      // The chapter is read at the relative index, not at the player's current index.
      this.playlistToPlay.setChapter(this.chapterMap[this.index]);
      this.player.playJump(this.playlistToPlay);
    } else this.playPlayer.playPlaylistItemB(this.chapterMap[((MenuScreen) this.player).getMaxVolume()]);
  }
}
