package unnamed;

/**
 * A Runnable that forwards to the playback engine's periodic handler.
 */
class ControllerTickTask implements Runnable {
    private final PlaybackEngine controller;

    ControllerTickTask(PlaybackEngine inController) {
        this.controller = inController;
    }
    
    /**
     * Each run refreshes whatever controller.getController() returns at that moment.
     */
    public void run() {
        controller.getController().refresh();
    }
}
