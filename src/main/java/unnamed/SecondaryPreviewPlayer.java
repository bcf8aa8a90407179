/*
 * Pre-roll stage that adds only getLimit() to its superclass, returning the engine's
 * getPreviewLimit() on each call, so a changed engine limit is seen without rebuilding the stage.
 */
package unnamed;

import java.io.File;

/**
 * Pre-roll stage whose limit comes from the playback engine.
 */
class SecondaryPreviewPlayer extends PreRollStage {
    private final PlaybackEngine controller;
    
    SecondaryPreviewPlayer(PlaybackEngine controller, MenuStack inAudService, String inRoot, File inCacheDir, HttpSession inStreamSession) throws Throwable {
        super(inAudService, inRoot, inCacheDir, inStreamSession);
        this.controller = controller;
    }
    
    
    public int getLimit() {
        return controller.getPreviewLimit();
    }
}
