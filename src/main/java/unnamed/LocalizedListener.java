package unnamed;

/**
 * End action of a dub card: the international warning.
 */
final class LocalizedListener implements Runnable {
    public void run() {
        PlaylistController.continueWithIntlPostWarningPlaylist();
    }
}
