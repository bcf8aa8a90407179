package unnamed;

/**
 * Copies the player's audio and subtitle streams to the controller. It then pauses playback or
 * resumes the menu.
 */
final class MenuRefreshTask implements Runnable {
    public void run() {
        PlaylistController.getController().setAudioStream(PlaylistController.getPlayer().getAudioStream());
        PlaylistController.getController().setSubtitleStream(PlaylistController.getPlayer().getSubtitleStream());
        if (PlaylistController.getController().getCurrentScreen().isInPlayback()) {
            // The session is suspended before the screen pauses playback.
            PlaylistController.getController().getSession().suspend();
            ((MenuScreen) PlaylistController.getController().getCurrentScreen()).pausePlayback();
        } else {
            PlaylistController.getController().resumeMenu();
        }
    }
}
