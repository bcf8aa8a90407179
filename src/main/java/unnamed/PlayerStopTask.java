/*
 * Runnable that stops the controller of the given playback engine, looking the controller up only
 * when run.
 */
package unnamed;

class PlayerStopTask implements Runnable {
    private final PlaybackEngine context;

    PlayerStopTask(PlaybackEngine context) {
        this.context = context;
    }

    public void run() {
        context.getController().stop();
    }
}
