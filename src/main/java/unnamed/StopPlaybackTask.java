/*
 * Plays the promo playlist when one exists; otherwise starts the feature sequence instead.
 */
package unnamed;

final class StopPlaybackTask implements Runnable {
    public void run() {
        if (PlaylistController.getPromoPlaylist() != null) {
            PlaylistController.getPromoPlaylist().play();
        } else {
            PlaylistController.startFeatureSequence();
        }
    }
}
