/*
 * When run, starts the feature sequence through the playlist controller.
 */
package unnamed;

final class ExitTask implements Runnable {
    public void run() {
        PlaylistController.startFeatureSequence();
    }
}
