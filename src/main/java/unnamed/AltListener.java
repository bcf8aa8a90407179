package unnamed;

/**
 * End action of an alt playlist: the default playlist of this version.
 */
final class AltListener implements Runnable {
    public void run() {
        PlaylistController.playDefaultPlaylist();
    }
}
