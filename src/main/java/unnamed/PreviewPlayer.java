/*
 * Pre-roll stage named "Previews" that builds a PreRollLoader over itself and takes its item limit
 * from the engine's getPreviewLimit(), which is read again on every getLimit() call.
 */
package unnamed;

import java.io.File;

/**
 * Stage for playing back previews.
 */
class PreviewPlayer extends PreRollStage {
    private final PlaybackEngine controller;

    PreviewPlayer(PlaybackEngine controller, MenuStack inAudService, String inRoot, File inCacheDir, HttpSession inStreamSession) throws Throwable {
        super(inAudService, inRoot, inCacheDir, inStreamSession);
        this.controller = controller;
    }
    public ContentLoader createLoader() throws Exception {
        return new PreRollLoader(this);
    }
    
    public String getStageName() {
        return "Previews";
    }
    
    public int getLimit() {
        return controller.getPreviewLimit();
    }
}
