package unnamed;

import java.awt.event.KeyEvent;

import javax.media.ControllerEvent;
import javax.media.EndOfMediaEvent;
import javax.media.MediaLocator;
import javax.media.StartEvent;

/**
 * One playlist of the disc: its entry in the title's table, the audio and subtitle streams chosen
 * for it and what follows it. play() has the player controller start it on the device, whose
 * events come back on the engine's thread: at the start it takes the keys the menus leave, at the
 * end of the media the next playlist of its chain plays, or else its end action runs.
 */
public class MediaItemPlayer implements FeatureInfo
{
    protected final MenuScreen screen;
    private final PlaylistSpec item;
    /** The controller that plays it; set when it is first played. */
    protected AudioState player;
    private int tag;
    private MediaItemPlayer next;
    private Runnable action;
    private ButtonListener listener;
    /** Where the next play starts, in milliseconds; -1 for the start of the playlist. */
    private long startTime = -1L;
    private int audioStream = 1;
    private int subtitleStream = 1;
    private boolean subtitlesShown;
    /** The item of the menu placed on the playlist, which opens as it starts; -1 for none. */
    private int menuIndex = -1;
    private int menuSound;
    /** How long the playlist's pop-up menu waits for a key; 0 for a playlist without one. */
    private int menuTimeout;

    public MediaItemPlayer(MenuScreen screen, PlaylistSpec item)
    {
        this.screen = screen;
        this.item = item;
    }

    public PlaylistSpec getItem()
    {
        return this.item;
    }

    public int getId()
    {
        return this.item.getId();
    }

    public byte getType()
    {
        return this.item.getType();
    }

    /** The audience the playlist is for. */
    public Language getSource()
    {
        return this.item.getLanguage();
    }

    public int getTag()
    {
        return this.tag;
    }

    public void setTag(int tag)
    {
        this.tag = tag;
    }

    /** The playlist that plays when this one ends, before any end action. */
    public void setNext(MediaItemPlayer next)
    {
        this.next = next;
    }

    public MediaItemPlayer getNextPlaylist()
    {
        return this.next;
    }

    /** What runs when the playlist ends; it replaces the one set before. */
    public void setAction(Runnable action)
    {
        this.action = action;
    }

    /** Told the playlist's id when it ends with no next playlist or end action. */
    public void setListener(ButtonListener listener)
    {
        this.listener = listener;
    }

    /** The playlist has a pop-up menu, which times out after millis without a key. */
    public void setRate(int millis)
    {
        this.menuTimeout = millis;
    }

    /** A menu is placed on the playlist, on the item. */
    public void setPosition(int index)
    {
        this.menuIndex = index;
    }

    /** The sound the placed menu opens with. */
    public void setPendingCommand(int sound)
    {
        this.menuSound = sound;
    }

    public void setStartTime(long time)
    {
        this.startTime = time;
    }

    public long getStartPosition()
    {
        return this.startTime;
    }

    /** The playlist's media on the disc, e.g. bd://PLAYLIST:00011. */
    public MediaLocator getPlaylist()
    {
        String number = "0000" + getId();
        return new MediaLocator("bd://PLAYLIST:" + number.substring(number.length() - 5));
    }

    public void play()
    {
        this.player = (AudioState) this.screen.getPlayer();
        this.player.beginPlay(this);
        start();
    }

    /** Starts the media at the start time. */
    protected void start()
    {
        this.player.play(getPlaylist(), Math.max(this.startTime, 0L), this);
    }

    /** The device's event for this playlist, on the engine's thread; a released player's are late. */
    protected void controllerUpdate(ControllerEvent event)
    {
        if (!this.player.isPlaying(event.getSourceController()))
        {
            return;
        }
        if (event instanceof StartEvent)
        {
            activate();
        }
        else if (event instanceof EndOfMediaEvent)
        {
            this.player.close();
            onMediaEnd();
        }
    }

    /**
     * The playlist has started: it takes the keys, and a menu placed on it opens unless a menu is
     * up already.
     */
    public void activate()
    {
        ((PlaybackEngine) this.screen).getEventBus().playlistStarted(this);
        this.screen.setKeyTarget(this);
        if (this.menuIndex > -1 && !this.screen.hasFocus())
        {
            this.screen.addKeyTarget(this);
        }
    }

    /** The playlist is stopped before its end. */
    public void deselect()
    {
        release();
    }

    /** The playlist no longer plays: it gives up the keys and the busy state. */
    private void release()
    {
        this.screen.popKeyTarget();
        this.screen.setBusy(false);
    }

    public boolean isPlaylistActive()
    {
        return this.player != null && this.player.getActiveStream() == this;
    }

    /** Keeps the title busy, so no other screen comes up, until the playlist is deselected. */
    protected void markBusy()
    {
        this.screen.setBusy(true);
    }

    /**
     * The next playlist of the chain plays, or else the end action runs, or else the listener is
     * told; with none of them, the title goes back to the menu it came from.
     */
    public void onMediaEnd()
    {
        release();
        if (this.next != null)
        {
            this.next.play();
        }
        else if (this.action != null)
        {
            this.action.run();
        }
        else if (this.listener != null)
        {
            this.listener.onStateChanged(getId());
        }
        else
        {
            this.player.returnFromMenu();
        }
    }

    /**
     * Stops the playlist's media if it is the one playing.
     */
    protected void stopMedia()
    {
        if (isPlaylistActive())
        {
            this.player.stop();
        }
    }

    /**
     * The pop-up key opens the menu assigned to a playlist that has a pop-up menu.
     */
    protected void onKeyPressed(KeyEvent e)
    {
        if (KeyCodes.isPopupKey(e.getKeyCode()) && this.menuTimeout > 0)
        {
            this.screen.attachListener(this);
            e.consume();
        }
    }

    /** A playlist acts on key presses only. */
    protected void onKeyTyped(KeyEvent e)
    {
    }

    protected void onKeyReleased(KeyEvent e)
    {
    }

    // ---------------------------------------------------------------- streams

    /** The number of audio streams; getItem(n) is audio stream n, from 1. */
    public int getItemCount()
    {
        return this.item.getAudioStreams().length;
    }

    public StreamInfo getItem(int number)
    {
        return this.item.getAudioStreams()[number - 1];
    }

    /** Subtitle stream n, from 1. */
    public MenuItemWithHandler getOutputAt(int number)
    {
        return this.item.getSubtitleStreams()[number - 1];
    }

    public int getAudioStreamNumber()
    {
        return this.audioStream;
    }

    public int getSubtitleStreamNumber()
    {
        return this.subtitleStream;
    }

    public boolean isSubtitleDisplayed()
    {
        return this.subtitlesShown;
    }

    /**
     * Chooses the playlist's streams; a playlist that is playing switches to them at once.
     */
    public void setSelection(int audio, int subtitle, boolean shown)
    {
        this.audioStream = audio;
        this.subtitleStream = subtitle;
        this.subtitlesShown = shown;
        if (isPlaylistActive())
        {
            this.player.selectStreams(this);
        }
    }

    public void setAudioStream(int number)
    {
        setSelection(number, this.subtitleStream, this.subtitlesShown);
    }

    public void setSubtitleStream(int number)
    {
        setSelection(this.audioStream, number, this.subtitlesShown);
    }

    public void setSubtitlesShowing(boolean shown)
    {
        setSelection(this.audioStream, this.subtitleStream, shown);
    }

    public String toString()
    {
        return "playlist " + getId();
    }
}
