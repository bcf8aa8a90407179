/*
 * When run, asks the playlist controller to play the dub card playlist.
 */
package unnamed;

final class ShutdownTask implements Runnable {
    public void run() {
        PlaylistController.playDubCardPlaylist();
    }
}
