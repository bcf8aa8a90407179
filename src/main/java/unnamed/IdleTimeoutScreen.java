/*
 * Playback screen that also serves as its own idle timer task, being passed as the PlaybackState
 * to the app's scheduleTimer. The timer is armed on resume, set again on every key press, and
 * cancelled on stop; when it fires and a playlist is active, onIdleTimeout starts the screen saver
 * through the AudioState settings. The delay is the ScreenSaverConfig custom timeout when one
 * exists and Defaults.screenSaverDelay otherwise. Key events also go on to the engine's pull-down
 * controller when it exists, and the stereo output mode is set to match the item on start.
 */
package unnamed;

import java.awt.event.KeyEvent;

public class IdleTimeoutScreen extends PlaybackScreen implements PlaybackState
{
    /**
     * Kept here as well as in the parent because onIdleTimeout needs it to start the screen saver.
     */
    private final AudioState settings;

    public IdleTimeoutScreen(PlaybackEngine core, AudioState settings, PlaylistSpec playlist)
    {
        super(core, settings, playlist);
        this.settings = settings;
        setPlaneEnabled(true);
    }

    /**
     * Handles a mismatch between the stereo register and the item first: stereo mode with a 2D
     * item requests display mode 10, and 2D mode with a stereo item forces 2D output, each
     * followed by apply(). Only when the two match does the resume request matter: without one the
     * parent check runs, and with one the plane is enabled and playback goes to
     * getStartPosition().
     */
    public void checkDisplayMode()
    {
        if((UniversalReservedGprs.isStereoMode() && !(this.getItem().isStereo())))
        {
            DisplayConfig.getInstance().requestMode(10);
            DisplayConfig.getInstance().getModeSwitcher().apply();
        }
        else
        {
            if((!UniversalReservedGprs.isStereoMode()) && ((this.getItem().isStereo())))
            {
                StereoGraphics.setOutputMode("TWOD_OUTPUT");
                DisplayConfig.getInstance().getModeSwitcher().apply();
            }
            else {
                if(!(ResumeManager.getInstance().isResumeRequested()))
                {
                    super.checkDisplayMode();
                    return;
                }
                else {
                    this.setPlaneEnabled(true);
                    super.setScreenSaverTimeout(this.getStartPosition());
                    return;
                }
            }
        }

    }

    /**
     * Registers with IdleMonitor after the parent start, then picks one-plane stereo output with
     * the configured plane offset only when the item and the register both say stereo, and 2D
     * output in every other case.
     */
    public void onStarting()
    {
        super.onStarting();
        IdleMonitor.register(this);
        if(this.getItem().isStereo() && (UniversalReservedGprs.isStereoMode()))
        {
            StereoGraphics.setOutputMode("ONE_PLANE");
            StereoGraphics.setPlaneOffset(DisplayConfig.getInstance().getPlaneOffset());
            StereoGraphics.setOffset(0, false);
        }
        else
        {
            StereoGraphics.setOutputMode("TWOD_OUTPUT");
        }
        if((((PlaybackEngine)this.getApp()).infoPanel) != null)
        {
            (((PlaybackEngine)this.getApp()).infoPanel).reset();
        }
    }

    public void onResume()
    {
        super.onResume();
        // Passing this screen as the task means onIdleTimeout runs when the delay expires.
        ResumeManager.getInstance().clear();
        ((MenuStack)this.getApp()).scheduleTimer(ScreenSaverConfig.getInstance().hasCustomTimeout() ? ScreenSaverConfig.getInstance().getTimeout() : Defaults.screenSaverDelay, this);
    }

    public void onKeyPressed(KeyEvent keyEvent)
    {
        ((MenuStack)this.getApp()).scheduleTimer((ScreenSaverConfig.getInstance().hasCustomTimeout() ? ScreenSaverConfig.getInstance().getTimeout(): Defaults.screenSaverDelay), this);
        // The timer is set again before the parent sees the key, so any key press counts as
        // activity even if the key is consumed later.
        super.onKeyPressed(keyEvent);
        if((this.getAuxiliaryHandler() != null))
        {
            (this.getAuxiliaryHandler()).handleKeyEvent(keyEvent);
        }
    }

    private PullDownController getAuxiliaryHandler(){
        return ((PlaybackEngine)this.getApp()).pullDownController;
    }

    private InfoPanel getOverlay()
    {
        return ((PlaybackEngine)this.getApp()).infoPanel;
    }

    public void onKeyReleased(KeyEvent keyEvent)
    {
        super.onKeyReleased(keyEvent);
        if((this.getAuxiliaryHandler() != null))
        {
            (this.getAuxiliaryHandler()).handleKeyReleased(keyEvent);
        }
    }

    public void onKeyTyped(KeyEvent keyEvent)
    {
        super.onKeyTyped(keyEvent);
        if((this.getAuxiliaryHandler()) != null)
        {
            (this.getAuxiliaryHandler()).handleKeyDown(keyEvent);
        }
    }

    /**
     * The idle timer is cancelled first, then the pull-down is hidden and the info panel reset
     * before the parent stop runs. After that the menu background is shown and a pending restore
     * re-activates the engine, clearing its flag so it happens once.
     */
    public void onStopping()
    {
        ((MenuStack)this.getApp()).cancelTimer(this);
        if((this.getAuxiliaryHandler()) != null)
        {
            (this.getAuxiliaryHandler()).hide(true);
        }
        if((this.getOverlay()) != null)
        {
            (this.getOverlay()).reset();
        }
        super.onStopping();
        ((PlaybackEngine)this.getApp()).getMenuBackground().setShown(true);
        if(UniversalReservedGprs.isRestorePending())
        {
            ((PlaybackEngine)this.getApp()).onActivate();
            UniversalReservedGprs.setRestorePending(false);
        }
    }

    /**
     * A timer that expires when no playlist is active does nothing, and it is not armed again
     * here.
     */
    public void onIdleTimeout()
    {
        if (isPlaylistActive())
        {
            (this.settings).startScreenSaver();
        }
    }

    /**
     * Cancels the pending idle timer, logs the delay at level 2, then schedules it again with the
     * same custom-or-default duration.
     */
    public void resetScreenSaverTimeout()
    {
        ((MenuStack)this.getApp()).cancelTimer(this);
        DebugLog.log(2, "resetScreenSaverTimeout - duration = " + ((ScreenSaverConfig.getInstance().hasCustomTimeout() ? ScreenSaverConfig.getInstance().getTimeout() : Defaults.screenSaverDelay)));
        ((MenuStack)this.getApp()).scheduleTimer(((ScreenSaverConfig.getInstance().hasCustomTimeout() ? ScreenSaverConfig.getInstance().getTimeout() : Defaults.screenSaverDelay)), this);
    }

    /**
     * Goes through setScreenSaverTimeout, which seeks the active playlist to the start position or
     * starts playing from there.
     */
    public void restartIdleTimer()
    {
        setScreenSaverTimeout(this.getStartPosition());
    }
}
