package unnamed;

import javax.media.ControllerEvent;
import javax.media.MediaTimeSetEvent;
import javax.media.RateChangeEvent;

/**
 * A playlist that runs as a screen of its own while it plays: it prepares its streams and the
 * display before the media starts, takes the keys while it is the current screen, follows the
 * player's rate and time, and is torn down when it is stopped or ends.
 */
public class BasePlaybackScreen extends MediaItemPlayer
{
    /** Set while a resume point waits to be offered, so a stop keeps it. */
    protected boolean pendingStop;

    /**
     * entry is the chapter the playlist starts at, from 1; 0 starts it at its beginning.
     */
    public BasePlaybackScreen(MenuScreen screen, PlaylistSpec playlist, int entry)
    {
        super(screen, playlist);
        if (entry > 0)
        {
            setStartTime(playlist.getChapterMarks()[entry - 1]);
        }
    }

    public MenuScreen getApp()
    {
        return this.screen;
    }

    /** Prepares the screen, then starts the media once the display suits the playlist. */
    protected void start()
    {
        onPrepare();
        onInitialize();
        checkDisplayMode();
    }

    public void onPrepare()
    {
        this.pendingStop = false;
    }

    /**
     * The audio stream in the viewer's language and the subtitles the viewer chose, where the
     * playlist has them.
     */
    public void onInitialize()
    {
        int audio = StreamSelector.findIndexByLanguageType(getItem().getAudioStreams(), this.player.getLanguage(), ButtonNames.STANDARD);
        if (audio > 0)
        {
            super.setSelection(audio, getSubtitleStreamNumber(), isSubtitleDisplayed());
        }
        int subtitle = SubtitleController.getInstance().getSubtitleStream(getItem());
        if (subtitle > 0)
        {
            super.setSelection(getAudioStreamNumber(), subtitle, SubtitleController.getInstance().isSubtitlesShown());
        }
    }

    /** Starts the media at the start position. */
    public void checkDisplayMode()
    {
        super.start();
    }

    protected void controllerUpdate(ControllerEvent event)
    {
        super.controllerUpdate(event);
        if (event instanceof RateChangeEvent && isPlaylistActive())
        {
            updatePlaybackState();
        }
        else if (event instanceof MediaTimeSetEvent && isPlaylistActive())
        {
            onSeek((int) (this.player.getMediaTime() / 1000L));
        }
    }

    /** The media has started: the screen starts, resumes playing and becomes the current one. */
    public void activate()
    {
        onStarting();
        onResume();
        onActivate();
    }

    public void onStarting()
    {
        super.activate();
    }

    public void onResume()
    {
        updatePlaybackState();
    }

    public void onActivate()
    {
        this.screen.setKeyTarget(this);
    }

    /** Keeps the player's speed in the title's register. */
    public void updatePlaybackState()
    {
        UniversalReservedGprs.setSpeed((int) this.player.getRate());
    }

    public void deselect()
    {
        onStopping();
    }

    public void onStopping()
    {
        super.deselect();
    }

    /** A later start goes on from the new position, in seconds. */
    public void onSeek(int newPosition)
    {
        setStartTime(newPosition * 1000L);
    }

    public void setSelection(int audio, int subtitle, boolean shown)
    {
        super.setSelection(audio, subtitle, shown);
        onTrackChanged(audio);
    }

    /** The viewer chose the audio track: its language is kept for the next playlists. */
    public void onTrackChanged(int track)
    {
        if (this.player != null)
        {
            this.player.setAudioStream(track);
        }
    }

    /** The menus close, so the video shows. */
    public void showVideoPlane()
    {
        this.screen.resetFocus();
    }

    /** With a stop pending, the engine's state is restored once the screen has stopped. */
    protected void prepareRestore()
    {
        UniversalReservedGprs.setRestorePending(this.pendingStop);
    }

    public void restoreDisplay()
    {
        this.screen.getAppContext().repaint();
    }

    public StreamInfo getAudioStream()
    {
        return getItem(getAudioStreamNumber());
    }

    public MenuItemWithHandler getSubtitleStream()
    {
        return getOutputAt(getSubtitleStreamNumber());
    }

    /** e.g. "ENGLISH STANDARD" */
    public String describeAudioStream(StreamInfo stream)
    {
        return stream.getLanguage() + " " + stream.getCategory();
    }

    public String describeSubtitleStream(MenuItemWithHandler stream)
    {
        return stream.getLanguage() + " " + stream.getMode();
    }
}
