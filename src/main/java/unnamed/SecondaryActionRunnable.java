package unnamed;

/**
 * End action of the interstitial: the chapter playlist, or the steps after it.
 */
final class SecondaryActionRunnable implements Runnable {
    public void run() {
        PlaylistController.playChapter();
    }
}
