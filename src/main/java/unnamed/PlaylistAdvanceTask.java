/*
 * Plays the trailer playlist when one exists; otherwise falls back to playing the bumper.
 */
package unnamed;

final class PlaylistAdvanceTask implements Runnable {
    public void run() {
        if (PlaylistController.getTrailerPlaylist() != null) {
            PlaylistController.getTrailerPlaylist().play();
        } else {
            PlaylistController.playBumper();
        }
    }
}
