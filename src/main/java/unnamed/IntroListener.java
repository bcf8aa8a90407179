package unnamed;

/**
 * End action of the intro start: the intro playlist of this version.
 */
final class IntroListener implements Runnable {
    public void run() {
        PlaylistController.playIntroPlaylist();
    }
}
