package unnamed;

/**
 * End action of the chapter playlist: the indexed group, or the feature sequence.
 */
final class TertiaryActionRunnable implements Runnable {
    public void run() {
        PlaylistController.playIndexed();
    }
}
