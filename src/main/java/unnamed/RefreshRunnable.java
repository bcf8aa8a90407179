package unnamed;

/**
 * End action of a dub card after the feature: the warning, or the alt or default playlist.
 */
final class RefreshRunnable implements Runnable {
    public void run() {
        PlaylistController.playIntlPostWarningOrFallback();
    }
}
