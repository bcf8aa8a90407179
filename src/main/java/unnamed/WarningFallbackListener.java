package unnamed;

/**
 * End action of the international warnings when they are what follows the feature: the default
 * playlist of this version.
 */
final class WarningFallbackListener implements Runnable {
    public void run() {
        PlaylistController.playDefaultPlaylist();
    }
}
