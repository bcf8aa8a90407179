/*
 * Callback that holds the streaming controller handed to handleEvent and starts its playback on
 * request. stop drops the controller, so later beginPlayback calls only log.
 */
package unnamed;

public class StartupSequence implements MenuCallback {
    private MenuEvent streamingController;
    private boolean started;

    public void start() {
        this.started = true;
    }

    public void handleEvent(MenuEvent streamingController) {
        this.streamingController = streamingController;
    }

    /**
     * Ends the sequence: it lets its controller go, so a later beginPlayback is dropped.
     */
    public void stop() {
        this.started = false;
        this.streamingController = null;
    }

    public MenuEvent getStreamingController() {
        return this.streamingController;
    }

    /**
     * Playback starts only when a controller is held and it is buffering; each other case is
     * logged and ignored.
     */
    public void beginPlayback() {
        ServerLog.log("StartupSequence - beginPlayback", 400);
        if (getStreamingController() != null) {
            if (getStreamingController().isBuffering()) {
                getStreamingController().startPlayback();
            } else {
                ServerLog.log("StreamingController is not buffering before playback. Ignoring beginPlayback request.", 400);
            }
        } else {
            ServerLog.log("StartupSequence does not have StreamingController instance. Cannot start playback.", 400);
        }
    }
}
