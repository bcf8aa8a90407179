/*
 * When run, starts feature playback through the playlist controller.
 */
package unnamed;

final class ResumeTask implements Runnable {
    public void run() {
        PlaylistController.startFeaturePlayback();
    }
}
