/*
 * Copies the player's audio and subtitle streams to the controller. If the menu is in playback, it
 * suspends the idle monitor and pauses the menu's playback; otherwise it returns from the menu.
 */
package unnamed;

final class MenuRefreshTask implements Runnable {
    public void run() {
        PlaylistController.getController().setAudioStream(PlaylistController.getPlayer().getAudioStream());
        PlaylistController.getController().setSubtitleStream(PlaylistController.getPlayer().getSubtitleStream());
        if (PlaylistController.getController().getMenu().isInPlayback()) {
            IdleMonitor.suspend();
            ((MenuScreen) PlaylistController.getController().getMenu()).pausePlayback();
        } else {
            PlaylistController.getController().returnFromMenu();
        }
    }
}
