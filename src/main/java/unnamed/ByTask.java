package unnamed;

/**
 * A task that performs the {@link PlaybackEngine#by()} logic.
 */
class ByTask implements bc {
    private final PlaybackEngine controller;
    
    ByTask(PlaybackEngine inController)
    {
        this.controller = inController;
    }
    
    /**
     * Each execute calls controller.by(). The task keeps no other state.
     */
    public void execute() {
        controller.by();
    }
}
