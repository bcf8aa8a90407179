package unnamed;

/**
 * End action of a dub card: the post playlist, or without one the feature sequence.
 */
final class NavigationRunnable implements Runnable {
    private final FeatureInfo homeNode;

    NavigationRunnable(FeatureInfo homeNode) {
        this.homeNode = homeNode;
    }

    public void run() {
        if (homeNode != null) {
            homeNode.play();
        } else {
            PlaylistController.startFeatureSequence();
        }
    }
}
