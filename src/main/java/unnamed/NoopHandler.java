/*
 * Content-source handler whose handle() does nothing; it only passes the session upward and keeps
 * the engine.
 */
package unnamed;

/**
 * A handler that does nothing.
 */
class NoopHandler extends ContentSourceHandler {
    private final PlaybackEngine controller;

    NoopHandler(PlaybackEngine controller, ContentSource session) {
        super(session);
        this.controller = controller;
    }
    
    public void handle() {
    }
}
