/*
 * Feature playback screen. It times pauses and reports them through FeatureMetrics, and it drives
 * two timer tasks (frame check and screen saver) through the app's MenuStack timer. It switches
 * between the video plane shown at the configured window and the dashboard player menu, and it can
 * frame that window with four mask planes. Key presses flow through onKeyPressed, then the parent,
 * then the navigation, popup and chapter-skip handlers, and each handler returns early once the
 * event is consumed. Stop and media end share the same teardown, with stopping set throughout so
 * autoResumeIfStopped does not open the player menu while playback is being torn down.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.KeyEvent;

public class PlaybackScreen extends BasePlaybackScreen
{
    /**
     * True only while onStopping or onMediaEnd is running; autoResumeIfStopped reads it.
     */
    public boolean stopping = false;
    private AudioState configuration;
    protected PlaybackState frameCheckTask;
    protected PlaybackState screenSaverTask;
    private PlaneSync planeSync;
    private ChildContainer videoPlane;
    private ClippedContainer topPlane;
    private ClippedContainer bottomPlane;
    private ClippedContainer leftPlane;
    private ClippedContainer rightPlane;
    private TimePlate topFrame;
    private TimePlate bottomFrame;
    private TimePlate leftFrame;
    private TimePlate rightFrame;
    protected boolean suppressStartNotice = false;
    /**
     * System time in milliseconds when the current pause began, and 0 when no pause is being
     * timed.
     */
    private double lastStartTime = 0.0d;
    /**
     * 0 while a pause is being timed and -1 otherwise; together with lastStartTime it makes sure a
     * pause is recorded and reported only once.
     */
    private int pauseState = -1;
    /**
     * The video window and background colour are read once from DisplayConfig in initPlanes and
     * stay fixed for this screen.
     */
    private int videoX;
    private int videoY;
    private int videoWidth;
    private int videoHeight;
    private int bgRed;
    private int bgGreen;
    private int bgBlue;
    private int bgAlpha;
    private PlaybackState idleTask = new IdleTask(this);

    public PlaybackScreen(MenuScreen parentScreen, AudioState configuration, PlaylistSpec playlist)
    {
        // Starts at entry 0 of the playlist.
        this(parentScreen, configuration, playlist, 0);
    }

    public PlaybackScreen(MenuScreen parentScreen, AudioState configuration, PlaylistSpec playlist, int entry)
    {
        super(parentScreen, playlist, entry);
        this.configuration = configuration;
        this.frameCheckTask = new FrameCheckTask(this);
        this.screenSaverTask = new ScreenSaverTask(this);
        // Runs last so the timer tasks exist first; when masking is on, this can block until
        // PlaneSync reports ready.
        initPlanes();
    }

    public void updatePlaybackState()
    {
        double currentTime = (double) System.currentTimeMillis();
        // The screen-saver task is scheduled again 500 ms ahead on every state update.
        super.updatePlaybackState();
        ((MenuStack) this.getApp()).scheduleTimer(500, this.screenSaverTask);
        // A pause of at least five seconds is reported once playback runs again.
        if (this.player.getRate() == 1.0f && this.pauseState == 0)
        {
            // The duration is cut to whole seconds: a pause starting at 10000 ms and ending at
            // 17500 ms reports (int) 7500.0 / 1000 = 7, while a 4000 ms pause is dropped and only
            // clears the timing.
            if (currentTime - this.lastStartTime >= 5000.0d)
            {
                PlaybackEngine engine = (PlaybackEngine) this.getApp();
                FeatureMetrics.sendPauseEvent(engine, "Movie - " + engine.getSectionName(), (int) (currentTime - this.lastStartTime) / 1000);
                this.lastStartTime = 0.0d;
                this.pauseState = -1;
            }
            else
            {
                this.lastStartTime = 0.0d;
                this.pauseState = -1;
            }
        }
        else if (this.player.getRate() == 0.0f)
        {
            if (this.pauseState != 0)
            {
                // Only the first update at rate 0 records a start time; later updates while still
                // paused keep it.
                this.lastStartTime = currentTime;
                this.pauseState = 0;
            }
        }
        else
        {
            // Any other rate, such as scanning, drops the pause timing without sending anything.
            this.lastStartTime = 0.0d;
            this.pauseState = -1;
        }
    }

    public void refreshScreen()
    {
        updateTimers();
        handleIdleState();
    }

    /**
     * Opens the player menu when playback is not at normal speed, the app is not busy and the
     * start-paused register is clear. At normal speed it only acts when the dashboard is in the
     * focus chain, resetting focus and enabling the plane.
     */
    private void handleIdleState()
    {
        if (isNotPlaying() && !this.getApp().isBusy() && !UniversalReservedGprs.isStartPaused())
        {
            showPlayerMenu();
        }
        else if (isPlaying() && isPlayAvailable())
        {
            this.getApp().resetFocus();
            enableVideoPlane();
        }
    }

    private boolean isPlayAvailable()
    {
        PlaybackEngine engine = (PlaybackEngine) this.getApp();
        return this.getApp().isInFocusChain(engine.dashboardMenu);
    }

    private boolean isPlaying()
    {
        return this.player.getRate() == 1.0f;
    }

    private boolean isNotPlaying()
    {
        return this.player.getRate() != 1.0f;
    }

    private void showPlayerMenu()
    {
        // The plane is disabled before the dashboard menu takes focus.
        setPlaneEnabled(false);
        PlaybackEngine engine = (PlaybackEngine) this.getApp();
        this.getApp().setFocusedButton(engine.dashboardMenu);
    }

    public void stopPlayback()
    {
        this.getApp().resetFocus();
        setPlaneEnabled(true);
    }

    /**
     * While paused, the frame-check task is cancelled and scheduled again, so each call restarts
     * its full screen-saver delay; at any other rate it is only cancelled.
     */
    protected void updateTimers()
    {
        if (this.player.getRate() == 0.0f)
        {
            ((MenuStack) this.getApp()).cancelTimer(this.frameCheckTask);
            ((MenuStack) this.getApp()).scheduleTimer(Defaults.screenSaverDelay, this.frameCheckTask);
        }
        else
        {
            ((MenuStack) this.getApp()).cancelTimer(this.frameCheckTask);
        }
    }

    public void onScreenLeave()
    {
        showVideoPlane();
    }

    public void onScreenEnter()
    {
        onActivate();
    }

    public void onActivate()
    {
        super.onActivate();
        updateTimers();
    }

    public void onPrepare()
    {
        super.onPrepare();
        // The stop-pending mark is set only when the engine can resume and a resume point exists.
        if (((PlaybackEngine) this.getApp()).isResumable())
        {
            if (ResumeManager.getInstance().hasResumePoint())
            {
                this.pendingStop = true;
            }
        }
    }

    public boolean isPendingStop()
    {
        return this.pendingStop;
    }

    public void onInitialize()
    {
        this.suppressStartNotice = AudioState.restarting;
        super.onInitialize();
    }

    @Override
    public void onResume()
    {
        // The flag is copied before the parent resume runs, and that copy is what gets passed to
        // the engine below.
        boolean pendingStop = this.pendingStop;
        super.onResume();
        // With the start-paused register set, playback is forced to rate 0 and a FadeInTask is
        // scheduled 4000 ms later.
        if (UniversalReservedGprs.isStartPaused())
        {
            this.player.setRate(0.0f);
            FadeInTask fadeInTask = new FadeInTask(this);
            ((MenuStack) this.getApp()).scheduleTimer(4000, fadeInTask);
        }
        ((PlaybackEngine) this.getApp()).setStopPending(pendingStop);
        // Cleared so only the start that follows a restart skips its start event.
        this.suppressStartNotice = false;
    }

    @Override
    public void onStarting()
    {
        super.onStarting();
        if (getItem().isStereo() && UniversalReservedGprs.isStereoMode())
        {
            // The current stereo-enabled value is written back unchanged before it picks one-plane
            // output or 2D output.
            StereoGraphics.setStereoEnabled(StereoGraphics.isStereoEnabled());
            if (StereoGraphics.isStereoEnabled())
            {
                StereoGraphics.setOutputMode("ONE_PLANE");
                StereoGraphics.setPlaneOffset(DisplayConfig.getInstance().getPlaneOffset());
            }
            else
            {
                StereoGraphics.setOutputMode("TWOD_OUTPUT");
            }
        }
        // Any exception while sending the start event is logged at level 4 and not rethrown, so
        // startup continues.
        if (!this.suppressStartNotice)
        {
            try
            {
                PlaybackEngine engine = (PlaybackEngine) this.getApp();
                FeatureMetrics.sendStartEvent(engine, "Movie - " + engine.getSectionName());
            }
            catch (Exception e)
            {
                DebugLog.log(4, "Exception in send feature started from feature playlist - onStarting");
            }
        }
        this.suppressStartNotice = false;
    }

    /**
     * Engine state, video plane, popup and display are reset before the parent stop runs. Metrics
     * are sent afterwards, the two timer tasks are cancelled last, and stopping is cleared at the
     * very end.
     */
    public void onStopping()
    {
        this.stopping = true;
        PlaybackEngine engine = (PlaybackEngine) this.getApp();
        engine.resetPlaybackState();
        enableVideoPlane();
        if (engine.popup.isOpen())
        {
            engine.popup.close();
        }
        restoreDisplay();
        super.onStopping();
        engine.getMenuBackground().setShown(false);
        // Metrics are skipped when AudioState.metricsDisabled is set.
        if (!AudioState.metricsDisabled)
        {
            try
            {
                PlaybackEngine playbackEngine = (PlaybackEngine) getApp();
                FeatureMetrics.sendStopEvent(playbackEngine, "Movie - " + playbackEngine.getSectionName());
                // Two stop events go out, one naming the section and one describing the audio
                // stream, and a subtitle event is added only when subtitles are shown.
                FeatureMetrics.sendStopEvent(engine, describeAudioStream(getAudioStream()));
                if (isSubtitleDisplayed())
                {
                    FeatureMetrics.sendSubtitleEvent(engine, describeSubtitleStream(getSubtitleStream()));
                }
            }
            catch (Exception e)
            {
                DebugLog.log(4, "Exception in checking stream from feature playlist - onStopping");
            }
        }
        // A pending restore re-activates the engine once and then clears the register flag.
        if (UniversalReservedGprs.isRestorePending())
        {
            ((PlaybackEngine) this.getApp()).onActivate();
            UniversalReservedGprs.setRestorePending(false);
        }
        ((MenuStack) this.getApp()).cancelTimer(this.frameCheckTask);
        ((MenuStack) this.getApp()).cancelTimer(this.screenSaverTask);
        this.stopping = false;
    }

    /**
     * Follows the same teardown as onStopping except that the timers are cancelled first and
     * metrics are always attempted.
     */
    public void onMediaEnd()
    {
        this.stopping = true;
        ((MenuStack) this.getApp()).cancelTimer(this.frameCheckTask);
        ((MenuStack) this.getApp()).cancelTimer(this.screenSaverTask);
        enableVideoPlane();
        PlaybackEngine engine = (PlaybackEngine) this.getApp();
        engine.resetPlaybackState();
        if (engine.popup.isOpen())
        {
            engine.popup.close();
        }
        restoreDisplay();
        super.onMediaEnd();
        engine.getMenuBackground().setShown(false);
        try
        {
            PlaybackEngine playbackEngine = (PlaybackEngine) getApp();
            FeatureMetrics.sendStopEvent(playbackEngine, "Movie - " + playbackEngine.getSectionName());
            FeatureMetrics.sendStopEvent(engine, describeAudioStream(getAudioStream()));
            if (isSubtitleDisplayed())
            {
                FeatureMetrics.sendSubtitleEvent(engine, describeSubtitleStream(getSubtitleStream()));
            }
        }
        catch (Exception e)
        {
            DebugLog.log(4, "Exception in checking stream from feature playlist - onMediaEnd");
        }
        this.stopping = false;
    }

    /**
     * Only keys that are not yet consumed are handled; the matching key shows the video plane and
     * is consumed, which keeps the later handlers from acting on it.
     */
    protected void handleNavigationKey(KeyEvent event)
    {
        if (!event.isConsumed())
        {
            PlaybackEngine engine = (PlaybackEngine) getApp();
            int keyChecked;
            if (engine.isListLayout())
            {
                // The layout decides which of the two keys shows the video plane.
                keyChecked = KeyEvent.VK_UP;
            }
            else
            {
                keyChecked = KeyEvent.VK_RIGHT;
            }
            if (event.getKeyCode() == keyChecked && canHandleKeys())
            {
                showVideoPlane();
                event.consume();
            }
        }
    }

    /**
     * The popup key toggles the popup menu; every other key that is not yet consumed goes to the
     * popup's own handler.
     */
    protected void handlePlaybackKey(KeyEvent event)
    {
        PlaybackEngine engine = (PlaybackEngine) getApp();
        int keyCode = event.getKeyCode();

        if(event.isConsumed())
        {
            return;
        }
        if(KeyCodes.isPopupKey(keyCode))
        {
            engine.togglePopupMenu();
            return;
        }
        engine.popup.handleKey(event);
    }

    protected void handleVolumeKey(KeyEvent event)
    {
        PlaybackEngine engine = (PlaybackEngine) getApp();
        int keyCode = event.getKeyCode();

        if(event.isConsumed())
        {
            return;
        }
        if(KeyCodes.isSkipNextKey(keyCode))
        {
            // Chapter skips need a chapter list and use the current media time as the point to
            // skip from; when there is no list, the key is left unconsumed.
            if (engine.getChapters() != null)
            {
                engine.skipNext(player.getMediaTime());
                event.consume();
            }
        }
        else
        {
            if(KeyCodes.isSkipPreviousKey(keyCode))
            {
                if (engine.getChapters() != null)
                {
                    engine.skipPrevious(player.getMediaTime());
                    event.consume();
                }
            }
            else {
                // True only for VK_UP when the layout is not vertical.
                if(!(engine.isListLayout() || keyCode != KeyEvent.VK_UP))
                {
                    showPlayerMenu();
                }
            }
        }
    }

    /**
     * Keys are handled only when the app is not busy and the popup is hidden.
     */
    protected boolean canHandleKeys()
    {
        return !getApp().isBusy() && !((PlaybackEngine) getApp()).popup.isVisible();
    }

    /**
     * Opens the player menu when playback sits at rate 0, except during a stop or media end.
     */
    private void autoResumeIfStopped()
    {
        if(!stopping)
        {
            if(player.getRate() == 0.0f)
            {
                showPlayerMenu();
            }
        }
    }

    /**
     * Starts pending-bookmark mode when a bookmark is pending (not -1), is not already playing and
     * the popup is inactive, and clears the stop-pending flag at the same time. A popup that is
     * active but hidden is closed.
     */
    private void adjustPlayerState()
    {
        PlaybackEngine p= ((PlaybackEngine) getApp());
        if(!(p.getPendingBookmark() == -1 || p.isBookmarkPlaying() || p.popup.isActive()))
        {
            p.setBookmarkPlaying(true);
            p.setStopPending(false);
        }
        if(p.popup.isActive() && !p.popup.isVisible())
        {
            p.popup.close();
        }
    }

    protected void onKeyPressed(KeyEvent event)
    {
        // Both checks run before the parent handler, so focus and popup changes take effect before
        // the key is processed further.
        if(isPauseKey(event))
        {
            getApp().focusPrevious();
        }
        if(isStopKey(event))
        {
            ((PlaybackEngine) getApp()).popup.close();
        }
        super.onKeyPressed(event);
        handleNavigationKey(event);
        handlePlaybackKey(event);
        handleVolumeKey(event);
    }

    /**
     * True only for the popup-menu key while the dashboard menu is in the focus chain.
     */
    protected boolean isPauseKey(KeyEvent event)
    {
        if (event.getKeyCode() == KeyCodes.POPUP_MENU)
        {
            if (getApp().isInFocusChain(((PlaybackEngine) getApp()).dashboardMenu))
            {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * True only for the popup-menu key while the popup is both visible and active.
     */
    protected boolean isStopKey(KeyEvent event)
    {
        if ((event.getKeyCode() == KeyCodes.POPUP_MENU) && ((PlaybackEngine) getApp()).popup.isVisible() && ((PlaybackEngine) getApp()).popup.isActive())
        {
            return true;
        }
        return false;
    }

    protected void resetScreenLayout()
    {
        restoreDisplay();
    }

    public void showVideoPlane()
    {
        // The plane is disabled, the player gets the configured window and the mask or background
        // is applied before the parent shows the plane.
        setPlaneEnabled(false);
        applyVideoBounds();
        super.showVideoPlane();
    }

    /**
     * The full restore is skipped while the popup is both active and visible. Otherwise the parent
     * restore runs, the video scale returns to full screen, the mask group is hidden, the
     * background is made transparent and the post-restore checks run. The plane is enabled
     * whenever the dashboard is not in the focus chain.
     */
    public void restoreDisplay()
    {
        prepareRestore();
        PlaybackEngine engine = (PlaybackEngine)getApp();
        if (!(engine.popup.isActive() && engine.popup.isVisible()))
        {
            super.restoreDisplay();
            player.setVideoScale(0, 0, 1);
            if (DisplayConfig.getInstance().isMaskEnabled())
            {
                videoPlane.setVisibleFlag(false);
            }
            BackgroundFill.setColor(new Color(0, 0, 0, 0));
            checkPlaybackAfterRestore();
        }
        if (!isPlayAvailable())
        {
            setPlaneEnabled(true);
        }
    }

    protected void checkPlaybackAfterRestore()
    {
        autoResumeIfStopped();
        adjustPlayerState();
    }

    /**
     * Both timer tasks are cancelled before media stops, so neither can fire during the restore
     * that follows.
     */
    protected void hideAll()
    {
        ((MenuStack)getApp()).cancelTimer(frameCheckTask);
        ((MenuStack)getApp()).cancelTimer(screenSaverTask);
        stopMedia();
        restoreDisplay();
        getApp().focusPrevious();
    }

    /**
     * Records this playlist's id, then seeks when the playlist is active or starts it at the given
     * time with this screen as listener; either way it clears the engine's stop-pending flag.
     */
    public void setScreenSaverTimeout(long timo)
    {
        ResumeManager.getInstance().setPlaylistId(getId());
        if (isPlaylistActive())
        {
            player.seek(timo);
        }
        else
        {
            player.play(getPlaylist(), timo, this);
        }
        ((PlaybackEngine)getApp()).setStopPending(false);
    }

    public void onTrackChanged(int track)
    {
        super.onTrackChanged(track);
        ((PlaybackEngine)getApp()).setStopPending(false);
    }

    public void onSeek(int newPosition)
    {
        super.onSeek(newPosition);
        ((PlaybackEngine)getApp()).setStopPending(false);
    }

    protected void enableVideoPlane()
    {
        setPlaneEnabled(true);
    }

    /**
     * Only acts for a stereo item while stereo graphics and the stereo register are both on; in
     * every other case the call does nothing. Disabling also sets the configured plane offset
     * again.
     */
    public void setPlaneEnabled(boolean enable)
    {
        if(getItem().isStereo() && StereoGraphics.isStereoEnabled() && UniversalReservedGprs.isStereoMode())
        {
            StereoGraphics.setStereoEnabled(enable);
            if(!enable)
            {
                StereoGraphics.setPlaneOffset(DisplayConfig.getInstance().getPlaneOffset());
            }
        }
    }

    /**
     * Copies the window and colour settings, then, only when masking is enabled, waits for
     * PlaneSync and builds the four mask strips. With a window at x 160, y 90, size 1600 by 900,
     * the top strip is 1920x90, the bottom starts at y 990 with height 90, the left strip is 160
     * wide and the right starts at x 1760 with width 160.
     */
    private void initPlanes()
    {
        videoX = DisplayConfig.getInstance().getVideoX();
        videoY = DisplayConfig.getInstance().getVideoY();
        videoWidth = DisplayConfig.getInstance().getVideoWidth();
        videoHeight = DisplayConfig.getInstance().getVideoHeight();
        bgRed = DisplayConfig.getInstance().getBgRed();
        bgGreen = DisplayConfig.getInstance().getBgGreen();
        bgBlue = DisplayConfig.getInstance().getBgBlue();
        bgAlpha = DisplayConfig.getInstance().getBgAlpha();
        if(DisplayConfig.getInstance().isMaskEnabled())
        {
            planeSync = PlaneSync.getInstance();
            try
            {
                waitForPlaneSync();
            }
            catch (InterruptedException e)
            {
                // An interrupted wait is printed and the planes are built anyway.
                e.printStackTrace();
            }
            // Four mask planes framing the video window on a 1920x1080 screen.
            videoPlane = new ChildContainer(getApp().getAppContext(), 0, 0, 1920, 1080, -150);
            topPlane = new ClippedContainer(videoPlane, 0, 0, 1920, videoY, -150);
            topFrame = new TimePlate(topPlane, PlaneSync.maskImage, 0, 0, 0);
            bottomPlane = new ClippedContainer(videoPlane, 0, videoHeight + videoY, 1920, 1080 - (videoHeight + videoY), -150);
            bottomFrame = new TimePlate(bottomPlane, PlaneSync.maskImage, 0, 0, 0);
            leftPlane = new ClippedContainer(videoPlane, 0, videoY, videoX, videoHeight, -150);
            leftFrame = new TimePlate(leftPlane, PlaneSync.maskImage, 0, 0, 0);
            rightPlane = new ClippedContainer(videoPlane, videoX + videoWidth, videoY, 1920 - (videoX + videoWidth), videoHeight, -150);
            rightFrame = new TimePlate(rightPlane, PlaneSync.maskImage, 0, 0, 0);
            // The whole group starts hidden while its strips are marked visible, so
            // applyVideoBounds shows all four by showing the group alone.
            videoPlane.setVisibleFlag(false);
            this.topPlane.setVisibleFlag(true);
            this.topFrame.setVisibleFlag(true);
            this.bottomPlane.setVisibleFlag(true);
            this.bottomFrame.setVisibleFlag(true);
            this.leftPlane.setVisibleFlag(true);
            this.leftFrame.setVisibleFlag(true);
            this.rightPlane.setVisibleFlag(true);
            this.rightFrame.setVisibleFlag(true);
        }
    }

    public void waitForPlaneSync() throws InterruptedException
    {
        // The check is repeated here because planeSync is set only when masking is enabled.
        if(DisplayConfig.getInstance().isMaskEnabled())
        {
            planeSync.waitUntilReady();
        }
    }

    /**
     * Double scale doubles every coordinate, so the window at 160, 90, 1600x900 becomes 320, 180,
     * 3200x1800. Masking then shows the strip group; without masking the configured colour fills
     * the background.
     */
    public void applyVideoBounds()
    {
        int vWidth = videoWidth;
        int vHeight = videoHeight;
        int posX = videoX;
        int posY = videoY;

        if(DisplayConfig.getInstance().isDoubleScale())
        {
            vWidth *= 2;
            vHeight *= 2;
            posX *= 2;
            posY *= 2;
        }
        player.setVideoBounds(posX, posY, vWidth, vHeight);
        if(DisplayConfig.getInstance().isMaskEnabled())
        {
            videoPlane.setVisibleFlag(true);
        }
        else
        {
            BackgroundFill.setColor(new Color(bgRed, bgGreen, bgBlue, bgAlpha));
        }
    }

    /**
     * These static accessors let other classes in the package read the private layout and colour
     * fields.
     */
    static AudioState getConfiguration(PlaybackScreen playbackScreen)
    {
        return playbackScreen.configuration;
    }

    static int getVideoX(PlaybackScreen playbackScreen)
    {
        return playbackScreen.videoX;
    }

    static int getVideoY(PlaybackScreen playbackScreen)
    {
        return playbackScreen.videoY;
    }

    static int getVideoWidth(PlaybackScreen playbackScreen)
    {
        return playbackScreen.videoWidth;
    }

    static int getVideoHeight(PlaybackScreen playbackScreen)
    {
        return playbackScreen.videoHeight;
    }

    static ChildContainer getPlaneGroup(PlaybackScreen playbackScreen)
    {
        return playbackScreen.videoPlane;
    }

    static int getBgRed(PlaybackScreen playbackScreen)
    {
        return playbackScreen.bgRed;
    }

    static int getBgGreen(PlaybackScreen playbackScreen)
    {
        return playbackScreen.bgGreen;
    }

    static int getBgBlue(PlaybackScreen playbackScreen)
    {
        return playbackScreen.bgBlue;
    }

    static int getBgAlpha(PlaybackScreen playbackScreen)
    {
        return playbackScreen.bgAlpha;
    }
}
