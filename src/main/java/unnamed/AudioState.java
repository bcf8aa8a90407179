package unnamed;

import java.awt.Rectangle;
import java.util.Stack;

import javax.media.Controller;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;

import org.bluray.media.AudioStreamControl;
import org.bluray.media.SubtitlingControl;

/**
 * The title's player controller and its playback manager: it plays one playlist at a time on the
 * device's player, routes the player's events to that playlist, and keeps the viewer's language
 * and stream choice. Building it sets up the playlist chains of PlaylistController, with first
 * play deciding what follows the first-play playlist.
 */
public class AudioState extends BasicController
{
    /** Set while the playlist that played last starts again, so its start is not reported twice. */
    public static boolean restarting;
    /** Playback metrics go out only on a player that reaches the network (profile 2). */
    public static boolean metricsDisabled;

    private Player media;
    private MediaItemPlayer active;
    private MediaItemPlayer lastPlayed;
    private Language language;
    /** Set while stream changes wait for endUpdate. */
    private boolean updating;

    public AudioState(PlaybackEngine engine, PlaylistSpec[] playlists)
    {
        super(engine, playlists, new Stack());
        this.language = getDefaultState();
        metricsDisabled = !PlayerConfiguration.isProfile2();
        PlaylistController.setup(engine, this);
        PlaylistController.indexPlaylists();
        PlaylistController.setupMainPlaylists();
        PlaylistController.setupBumperPlaylists();
        PlaylistController.setupInitialPlaylist();
        if (PlaylistController.getInitialPlaylist() != null)
        {
            final FirstPlayState firstPlay = new FirstPlayState(this);
            // The BD-Live previews stream between the first-play playlist and first play's choice.
            ((MediaItemPlayer) PlaylistController.getInitialPlaylist()).setListener(new ButtonListener()
            {
                public void onStateChanged(final int id)
                {
                    getMenu().startPreviews(new Runnable()
                    {
                        public void run()
                        {
                            firstPlay.onStateChanged(id);
                        }
                    });
                }
            });
        }
    }

    public PlaybackEngine getMenu()
    {
        return (PlaybackEngine) getPlayer();
    }

    /** The language the viewer chose for the feature; the player's audio language at first. */
    public Language getLanguage()
    {
        return this.language;
    }

    public void setLanguage(Language language)
    {
        this.language = language;
    }

    /** The language subtitles fall back on: the top menu's. */
    public Language getFallbackLanguage()
    {
        return getMenu().toLanguage(UniversalReservedGprs.getTopMenuLanguage());
    }

    /** The feature's versions: type 75 playlists on an extended disc, else type 1. */
    private MediaItemPlayer[] getFeatures()
    {
        return getPlaylistsByType(getMenu().isExtended() ? (byte) 75 : (byte) 1);
    }

    public PlaylistSpec getFeatureAt(int version)
    {
        return getFeatures()[version].getItem();
    }

    /** The feature version playing: the version whose title is the active one, else the first. */
    public int getMaxVolume()
    {
        MediaItemPlayer[] features = getFeatures();
        for (int i = 0; i < features.length; i++)
        {
            if (features[i].getId() == getActiveIndex())
            {
                return i;
            }
        }
        return 0;
    }

    /**
     * Title 0 starts with first play: the first-play playlist, whose start lets first play decide
     * what follows; other titles reset the clock.
     */
    public void onStart()
    {
        PlaylistController.startPlayback();
    }

    /**
     * The player switches titles at once, so the requested mode is ready as soon as it is asked
     * for.
     */
    public void switchMode(int mode)
    {
        boolean switching = PlayerConfiguration.getMode() != mode;
        super.switchMode(mode);
        if (switching)
        {
            getPlayer().preloadIndex(mode);
        }
    }

    /** The playback screen playing follows the player's state. */
    public void refresh()
    {
        if (this.active instanceof PlaybackScreen)
        {
            ((PlaybackScreen) this.active).refreshScreen();
        }
    }

    // ---------------------------------------------------------------- the device's player

    /**
     * Plays the playlist's media from time (milliseconds) on the device, in place of what plays
     * now; its events go to owner.
     */
    public void play(MediaLocator playlist, long time, MediaItemPlayer owner)
    {
        stop();
        try
        {
            this.media = Manager.createPlayer(playlist);
        }
        catch (Exception e)
        {
            DebugLog.log(1, "AudioState - cannot play " + playlist, e);
            return;
        }
        this.active = owner;
        this.lastPlayed = owner;
        EventDispatcher.listen(this.media);
        this.media.setMediaTime(new Time(time * 1000000L));
        selectStreams(owner);
        this.media.start();
    }

    /** A play of owner begins, before its screen starts: restarting tells whether it played last. */
    void beginPlay(MediaItemPlayer owner)
    {
        restarting = owner == this.lastPlayed;
    }

    /** Whether the device's player is the one playing now. */
    boolean isPlaying(Controller player)
    {
        return player == this.media;
    }

    /** The playlist on the device, or null. */
    public MediaItemPlayer getActiveStream()
    {
        return this.active;
    }

    /**
     * The playlist that plays at time, in milliseconds from the start of the one on the device:
     * that one until its end, then the ones its chain plays after it; null past the chain's end.
     */
    public MediaItemPlayer getItemPlayer(long time)
    {
        MediaItemPlayer playlist = this.active;
        while (playlist != null && time >= playlist.getItem().getDuration())
        {
            time -= playlist.getItem().getDuration();
            playlist = playlist.getNextPlaylist();
        }
        return playlist;
    }

    /** Stops what plays; the playlist is deselected first. */
    public void stop()
    {
        if (this.active != null)
        {
            this.active.deselect();
            close();
        }
    }

    /** Releases the device's player without telling its playlist. */
    void close()
    {
        if (this.media != null)
        {
            this.media.stop();
            this.media.close();
            this.media = null;
            this.active = null;
        }
    }

    public void dispose()
    {
        stop();
    }

    /** The time into the playlist, in milliseconds. */
    public long getMediaTime()
    {
        return this.media == null ? 0L : this.media.getMediaTime().getNanoseconds() / 1000000L;
    }

    public void seek(long time)
    {
        if (this.media != null)
        {
            this.media.setMediaTime(new Time(time * 1000000L));
        }
    }

    public float getRate()
    {
        return this.media == null ? 0.0f : this.media.getRate();
    }

    public void setRate(float rate)
    {
        if (this.media != null)
        {
            this.media.setRate(rate);
        }
    }

    /** Shows the whole video frame in the rectangle, in screen pixels. */
    public void setVideoBounds(int x, int y, int width, int height)
    {
        if (this.media != null)
        {
            ((AWTVideoSizeControl) this.media.getControl("javax.tv.media.AWTVideoSizeControl")).setSize(
                    new AWTVideoSize(new Rectangle(0, 0, 1920, 1080), new Rectangle(x, y, width, height)));
        }
    }

    /** Shows the video at a whole multiple of its size, from x, y. */
    public void setVideoScale(int x, int y, int scale)
    {
        setVideoBounds(x, y, 1920 * scale, 1080 * scale);
    }

    /** Holds the device's stream changes until endUpdate makes them at once. */
    public void beginUpdate()
    {
        this.updating = true;
    }

    public void endUpdate()
    {
        this.updating = false;
        selectStreams(this.active);
    }

    /** Puts the playlist's stream choice on the device when it is the one playing. */
    void selectStreams(MediaItemPlayer playlist)
    {
        if (this.media != null && playlist == this.active && !this.updating)
        {
            ((AudioStreamControl) this.media.getControl("org.bluray.media.AudioStreamControl"))
                    .selectStreamNumber(playlist.getAudioStreamNumber());
            SubtitlingControl subtitles = (SubtitlingControl) this.media.getControl("org.bluray.media.SubtitlingControl");
            subtitles.selectStreamNumber(playlist.getSubtitleStreamNumber());
            subtitles.setSubtitling(playlist.isSubtitleDisplayed());
        }
    }

    // ---------------------------------------------------------------- what the screen asks for

    public void pause(int playlistId)
    {
        if (this.active != null && this.active.getId() == playlistId)
        {
            setRate(0.0f);
        }
    }

    public void setSpeed(int speed)
    {
        UniversalReservedGprs.setSpeed(speed);
        setRate(speed);
    }

    /** The current title's audio stream. */
    public int getStatus()
    {
        return getCurrentPlaylistOrMenu().getAudioStreamNumber();
    }

    /**
     * The current title's audio stream is track, and the feature plays in that stream's language.
     */
    public void setTrack(int track)
    {
        getCurrentPlaylistOrMenu().setAudioStream(track);
        this.language = getCurrentPlaylistOrMenu().getItem(track).getLanguage();
        showStreams();
    }

    /** The current title's chapter count. */
    public int getCount()
    {
        return getCurrentPlaylistOrMenu().getItem().getChapterMarks().length;
    }

    public void setChapter(int chapter)
    {
        getCurrentPlaylistOrMenu().jumpToChapter(chapter);
    }

    /** A playlist started now does not return to a title. */
    public void clearFocus()
    {
        setTransitioning(false);
    }

    /** Forgets the viewer's subtitle choice: the title, and the feature while it plays, show none. */
    public void clearSelection()
    {
        SubtitleController.getInstance().reset();
        getCurrentPlaylistOrMenu().setSubtitlesShowing(false);
        showStreams();
    }

    /** Drops the chapter or time that waited for a mode switch. */
    public void flush()
    {
        this.pendingChapter = -1;
        this.pendingTime = -1L;
    }

    /** The stream for a button state: the given one, or for -1 the first button-sound stream. */
    public int getItemState(int state)
    {
        if (state < 0 && this.active != null)
        {
            for (int i = 1; i <= this.active.getItemCount(); i++)
            {
                if (this.active.getItem(i).getCategory() == ButtonNames.BUTTON)
                {
                    return i;
                }
            }
        }
        return state;
    }

    /** The playlist plays its button sounds from audio stream. */
    public void updateButton(int playlistId, int stream)
    {
        MediaItemPlayer playlist = getPlaylist(playlistId);
        if (playlist != null)
        {
            playlist.setSelection(stream, playlist.getSubtitleStreamNumber(), playlist.isSubtitleDisplayed());
        }
    }

    public void resetButton(int playlistId)
    {
        updateButton(playlistId, 1);
    }

    // ---------------------------------------------------------------- the viewer's choice

    /** The viewer's audio choice: the language of that stream of the playing playlist. */
    public void setAudioStream(int number)
    {
        if (this.active != null && number > 0 && number <= this.active.getItemCount())
        {
            this.language = this.active.getItem(number).getLanguage();
        }
    }

    /** The viewer's subtitle choice, kept across titles. */
    public void setSubtitleStream(int number)
    {
        if (this.active != null)
        {
            StreamState choice = StreamSelector.fillSelection(this.active);
            choice.setSubtitleStreamNumber(number);
            SubtitleController.getInstance().apply(choice);
        }
    }

    /** The next start of the feature title is paused. */
    public void setPauseFlag(boolean paused)
    {
        UniversalReservedGprs.setStartPaused(paused);
    }

    /** Keeps where the playing title is as its resume point. */
    public void setResumeFlag(boolean resume)
    {
        if (resume && this.active != null && this.active.getItem().getSubtitleStreams().length > 0)
        {
            ResumeState.save(getMediaTime(), this.active.getItem(this.active.getAudioStreamNumber()),
                    this.active.getOutputAt(this.active.getSubtitleStreamNumber()), this.active.isSubtitleDisplayed());
        }
    }

    /** The screen saver: the menus close and the title's graphics are cleared. */
    public void startScreenSaver()
    {
        DebugLog.log(2, "AudioState - screen saver on " + this.active);
        ((MenuScreen) getMenu()).releaseFocus();
    }

    /** Plays the first of the playlists, which then plays the rest in turn. */
    public void playSelection(int[] ids)
    {
        VamPlaylistPlayer first = (VamPlaylistPlayer) getPlaylist(ids[0]);
        first.setSelection(ids);
        first.play();
    }

    /** The on/off indicators of the setup pages, which show the current title's streams. */
    private final java.util.ArrayList indicators = new java.util.ArrayList();

    public void addListener(Highlightable indicator)
    {
        this.indicators.add(indicator);
    }

    /**
     * The feature, while it plays, takes the current title's streams, and the indicators show
     * them again.
     */
    public void showStreams()
    {
        MediaItemPlayer title = getCurrentPlaylistOrMenu();
        if (this.active != null && this.active == getActivePlayer())
        {
            this.active.setSelection(title.getAudioStreamNumber(), title.getSubtitleStreamNumber(), title.isSubtitleDisplayed());
        }
        for (int i = 0; i < this.indicators.size(); i++)
        {
            Highlightable indicator = (Highlightable) this.indicators.get(i);
            indicator.setOn(indicator.isOn());
        }
    }

    /**
     * The subtitle stream the current title shows, or -1 while it shows none.
     */
    public int getSubtitleStream()
    {
        MediaItemPlayer title = getCurrentPlaylistOrMenu();
        return title.isSubtitleDisplayed() ? title.getSubtitleStreamNumber() : -1;
    }

    /**
     * The index of the feature's last version.
     */
    public int getLastIndex()
    {
        return getMenu().playlistCount - 1;
    }

    /**
     * The next start of the feature version's title is position, in seconds into it.
     */
    public void setPosition(int version, int position)
    {
        getPlaylist(getFeatureAt(version).getId()).setStartTime(position * 1000L);
    }

    /** For each feature version, whether it has played; the resume prompt clears a version's. */
    public static boolean[] playedFlags = new boolean[8];

    /**
     * The feature's playback screen, which the resume prompt restores and resumes: the main
     * playlist.
     */
    public MediaItemPlayer getActivePlayer()
    {
        return (MediaItemPlayer) PlaylistController.getMainPlaylist();
    }

    /**
     * The angle a feature version shows; the player keeps the playing version's in PSR 3.
     */
    public void setAngle(int version, int angle)
    {
        if (version == getMaxVolume())
        {
            org.bluray.system.RegisterAccess.getInstance().setPSR(3, angle);
        }
    }
}
