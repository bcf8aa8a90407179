package unnamed;

/**
 * End action of a post-feature playlist: what follows the feature.
 */
final class PostPlaylistListener implements Runnable {
    public void run() {
        PlaylistController.continueWithPostFeaturePlaylist();
    }
}
