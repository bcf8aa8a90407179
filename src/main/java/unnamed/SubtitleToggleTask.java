/*
 * Plays the credits playlist when one exists; otherwise starts the feature sequence instead.
 */
package unnamed;

final class SubtitleToggleTask implements Runnable {
    public void run() {
        if (PlaylistController.getCreditsPlaylist() != null) {
            PlaylistController.getCreditsPlaylist().play();
        } else {
            PlaylistController.startFeatureSequence();
        }
    }
}
