/*
 * Decides what the play key does. A bumper playlist plays first unless general register 550 holds
 * 1. Next, the feature index playlist plays when the menu has a resume point or pending bookmark.
 * Otherwise the menu switches to mode 1 during playback or to mode 0 when not in playback. The key
 * code is not consulted.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayKeyHandler implements ButtonListener {
  AudioState player;

  public PlayKeyHandler(AudioState player) {
    this.player = player;
  }

  public void onStateChanged(int keyCode) {
    this.handlePlayKey(keyCode);
  }

  public void handlePlayKey(int keyCode) {
    // The register is read again in the second branch, so the bumper and feature checks both see
    // its current value.
    if (RegisterAccess.getInstance().getGPR(550) != 1
        && PlaylistController.getFirstBumperPlaylist() != null) {
      PlaylistController.getFirstBumperPlaylist().play();
    } else if ((this.player.getMenu().hasResumePoint()
            || this.player.getMenu().getPendingBookmark() != -1) && RegisterAccess.getInstance().getGPR(550) != 1
        && PlaylistController.getFeatureIndexPlaylist() != null) {
      PlaylistController.getFeatureIndexPlaylist().play();
    } else if (this.player.getMenu().isInPlayback()) {
      ((MenuScreen) this.player.getMenu()).setMode(1);
    } else {
      ((MenuScreen) this.player.getMenu()).setMode(0);
    }
  }
}
