package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Decides what to start once first play has begun.
 */
public class FirstPlayState implements ButtonListener {

    /** Player Engine */
    Navigator player;

    public FirstPlayState(Navigator player) {
        this.player = player;
    }

    /**
     * No idle information is needed
     */
    public void onIdle(int time) {
        // Nothing to do
    }

    /**
     * Once we have begun playback, check to see if we need to trigger the
     * feature directly
     */
    public void onStateChanged(int id) {

        DebugLog.log(2, "&&&&&&&&&*(&^(*&^ isProfile2 = " + PlayerConfiguration.isProfile2());
        DebugLog.log(2, "&&&&&&&&&*(&^(*&^ isAnalyticsAvailable = " + Analytics.getInstance().isAvailable());

        // The first matching branch wins. An international or regional resume with changed coding
        // sets the top menu from the stored language before resuming.
        if ((player.getEngine().isInternationalDisc() || player.getEngine().isRegionalDisc())
                && player.getEngine().hasResumePoint() && player.getEngine().isResumeEnabled()
                && !CodingSupport.isSupported() && ResumeState.isCodingChanged()) {

            DebugLog.log(2, "FirstPlayState - setTopMenu to " + ResumeState.getMenuLanguage());
            UniversalReservedGprs.setTopMenu(ResumeState.getMenuLanguage());
            player.getEngine().startResume();

        } else if (player.getEngine().needsCalibration()) {
            ((MenuScreen) player.getEngine()).setMode(73);

        } else if (player.getEngine().isResumeEnabled() && !CodingSupport.isSupported()
                && !player.getEngine().isInternationalDisc() && !player.getEngine().isRegionalDisc()) {
            player.getEngine().startResume();

        } else if (player.getEngine().hasIntro() && (!BWSMVideoLossHandler.isActive() || !PlaybackEngine.isStreaming())
                && !(player.getEngine().isInternationalDisc() || player.getEngine().isRegionalDisc())) {

            player.getEngine().playIntro();

        } else if ((player.getEngine().isInternationalDisc() || player.getEngine().isRegionalDisc())
                && RegisterAccess.getInstance().getGPR(550) != 1
                && PlaylistController.getFirstBumperPlaylist() != null) {

            // The bumper plays only when GPR 550 is not 1 and a bumper playlist exists; otherwise
            // the feature starts.
            PlaylistController.getFirstBumperPlaylist().play();

        } else if (player.getEngine().isInternationalDisc() || player.getEngine().isRegionalDisc()) {
            player.getEngine().startFeature();

        } else {

            // Domestic discs prefer the feature index playlist; startFeature runs only when it is
            // null.
            if (PlaylistController.getFeatureIndexPlaylist() != null) {
                PlaylistController.getFeatureIndexPlaylist().play();
                return;
            }

            player.getEngine().startFeature();
        }
    }
}
