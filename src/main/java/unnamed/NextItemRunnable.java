package unnamed;

/**
 * End action of the selected feature playlist, and the step when there is none: post-feature playback.
 */
final class NextItemRunnable implements Runnable {
    public void run() {
        PlaylistController.playPostFeature();
    }
}
