package unnamed;

/**
 * End action of the feature: the secondary playlist, or the steps after it.
 */
final class FeatureFallbackListener implements Runnable {
    public void run() {
        PlaylistController.startSecondaryPlayback();
    }
}
