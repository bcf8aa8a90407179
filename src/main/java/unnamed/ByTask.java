package unnamed;

/**
 * A task that performs the {@link PlaybackEngine#bindListeners()} logic.
 */
class ByTask implements Task {
    private final PlaybackEngine controller;
    
    ByTask(PlaybackEngine inController)
    {
        this.controller = inController;
    }
    
    /**
     * Each execute calls controller.bindListeners(). The task keeps no other state.
     */
    public void execute() {
        controller.bindListeners();
    }
}
