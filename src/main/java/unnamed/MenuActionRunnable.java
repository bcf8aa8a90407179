package unnamed;

/**
 * End action of the post playlist: the feature sequence, back to the menu or the feature.
 */
final class MenuActionRunnable implements Runnable {
    public void run() {
        PlaylistController.startFeatureSequence();
    }
}
