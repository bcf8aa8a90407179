package unnamed;

/**
 * End action of a version's pre-feature playlist: the feature plays.
 */
final class PreFeatureListener implements Runnable {
    private final int version;

    PreFeatureListener(int version) {
        this.version = version;
    }

    public void run() {
        DebugLog.log(2, "PreFeatureListener - pre-feature of version " + version + " ended");
        PlaylistController.startFeaturePlayback();
    }
}
