package unnamed;

/**
 * End action of an intro playlist: the interstitial of this version.
 */
final class IntroSkipListener implements Runnable {
    public void run() {
        PlaylistController.playInterstitialPlaylist();
    }
}
