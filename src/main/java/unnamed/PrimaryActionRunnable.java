package unnamed;

/**
 * End action of the promo: the interstitial, or the steps after it.
 */
final class PrimaryActionRunnable implements Runnable {
    public void run() {
        PlaylistController.playInterstitial();
    }
}
