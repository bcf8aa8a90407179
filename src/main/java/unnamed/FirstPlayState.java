/*
 * Chooses the first playback step when first play reports a state change. The conditions are
 * checked in a fixed order and the first match wins. The order is: resume with the stored menu
 * language, calibration mode 73, plain resume, the intro sequence, the first bumper playlist,
 * feature playback for international or regional discs, and otherwise the feature index playlist
 * or feature playback. onIdle does nothing.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Decides what to start once first play has begun.
 */
public class FirstPlayState implements ButtonListener {

    /** Player Engine */
    AudioState player;

    public FirstPlayState(AudioState player) {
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
        DebugLog.log(2, "&&&&&&&&&*(&^(*&^ isAnalyticsAvailable = " + player.getMenu().isReportingEnabled());

        // International or regional disc with a resume point and a coding change that is not
        // supported: the saved menu language is set as the top menu before resuming, so the menu
        // comes up in that language.
        if ((player.getMenu().isInternationalDisc() || player.getMenu().isRegionalDisc())
                && player.getMenu().hasResumePoint() && player.getMenu().isResumable()
                && !CodingSupport.isSupported() && ResumeState.isCodingChanged()) {

            DebugLog.log(2, "FirstPlayState - setTopMenu to " + ResumeState.getMenuLanguage());
            UniversalReservedGprs.setTopMenu(ResumeState.getMenuLanguage());
            player.getMenu().startResume();

        } else if (player.getMenu().needsCalibration()) {
            ((MenuScreen) player.getMenu()).setMode(73);

        } else if (player.getMenu().isResumable() && !CodingSupport.isSupported()
                && !player.getMenu().isInternationalDisc() && !player.getMenu().isRegionalDisc()) {
            player.getMenu().startResume();

        } else if (player.getMenu().hasIntro() && (!BWSMVideoLossHandler.isActive() || !PlaybackEngine.isStreaming())
                && !(player.getMenu().isInternationalDisc() || player.getMenu().isRegionalDisc())) {

            PlaylistController.startIntroSequence();

        } else if ((player.getMenu().isInternationalDisc() || player.getMenu().isRegionalDisc())
                && RegisterAccess.getInstance().getGPR(550) != 1
                && PlaylistController.getFirstBumperPlaylist() != null) {

            // The bumper plays only when general purpose register 550 is not 1 and a first bumper
            // playlist exists; otherwise the next branch starts the feature.
            PlaylistController.getFirstBumperPlaylist().play();

        } else if (player.getMenu().isInternationalDisc() || player.getMenu().isRegionalDisc()) {
            PlaylistController.startFeaturePlayback();

        } else {

            // When no feature index playlist exists, falls back to starting the feature directly.
            if (PlaylistController.getFeatureIndexPlaylist() != null) {
                PlaylistController.getFeatureIndexPlaylist().play();
                return;
            }

            PlaylistController.startFeaturePlayback();
        }
    }
}
