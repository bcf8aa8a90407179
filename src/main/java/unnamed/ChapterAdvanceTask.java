/*
 * Plays the bumper playlist when one exists; otherwise starts the promo feature instead.
 */
package unnamed;

final class ChapterAdvanceTask implements Runnable {
    public void run() {
        if (PlaylistController.getBumperPlaylist() != null) {
            PlaylistController.getBumperPlaylist().play();
        } else {
            PlaylistController.playPromoFeature();
        }
    }
}
