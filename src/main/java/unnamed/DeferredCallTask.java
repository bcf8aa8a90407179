/*
 * A Runnable whose run method starts main playback through PlaylistController.playMain.
 */
package unnamed;

class DeferredCallTask implements Runnable {
    private final AudioState player;

    DeferredCallTask(AudioState aPlayer) {
        player = aPlayer;
    }

    public void run() {
        PlaylistController.playMain();
    }
}
