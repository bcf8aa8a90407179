package unnamed;

/**
 * End action of an interstitial: the bumper of this version.
 */
final class InterstitialListener implements Runnable {
    public void run() {
        PlaylistController.playBumperPlaylist();
    }
}
