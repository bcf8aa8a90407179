package unnamed;

import java.io.File;

import javax.media.Player;
import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;

/**
 * A stage of BD-Live content that the title streams before it goes on, such as its previews.
 * Started, it creates its state machine and, on a thread of its own, downloads its content
 * descriptor (basePath + the stage's name in lower case + ".xml"), loads the content the
 * descriptor names, and its loader starts a session, which the stage's streaming controller plays
 * on that thread. Playback begins when the title says (beginPlayback) and goes on until the
 * session has played or the stage's limit of segments is reached. The stage ends then, when what
 * it needs can't be had, or when playback is to begin and nothing is buffering; the task handed to
 * start then runs on the title's controller thread.
 */
public abstract class ContentStage implements PlayerContext, SegmentListener, Runnable
{
    private final MenuStack parent;
    private final String basePath;
    private final File storageDir;
    private final HttpSession session;
    private final MetricsStore metrics;
    private final ServerRequestService service;
    private MenuCallback machine;
    private ContentSource contentSource;
    private MenuEvent controller;
    private PlaybackState whenEnded;
    private int played;
    private boolean ended;

    public ContentStage(MenuStack parent, String basePath, File storageDir, HttpSession session) throws Throwable
    {
        this.parent = parent;
        this.basePath = basePath;
        this.storageDir = storageDir;
        this.session = session;
        this.metrics = createMetrics(parent.context);
        this.service = new StreamService(basePath, session);
        storageDir.mkdirs();
    }

    public abstract String getStageName();

    public abstract MetricsStore createMetrics(XletContext context);

    public abstract DataSource createPlaybackSource(String murl, HttpSession session);

    public abstract MenuCallback createStateMachine();

    public abstract ContentLoader createLoader() throws Exception;

    public abstract ContentSource loadContentDescriptor(String filename, HttpSession session) throws ConfigException, ContentFormatException, ContentFetchException;

    public abstract void loadContent(ContentSource descriptor) throws ContentListException;

    /**
     * The most segments the stage plays: all of its session's unless a stage says otherwise.
     */
    public int getLimit()
    {
        return Integer.MAX_VALUE;
    }

    public void start(PlaybackState whenEnded)
    {
        this.whenEnded = whenEnded;
        this.machine = createStateMachine();
        this.machine.start();
        new Thread(this, getStageName()).start();
    }

    public void run()
    {
        try
        {
            this.contentSource = loadContentDescriptor(this.basePath + getStageName().toLowerCase() + ".xml", this.session);
            loadContent(this.contentSource);
            createLoader().load();
        }
        catch (Throwable t)
        {
            ServerLog.log(getStageName() + " - " + t, 400);
        }
        end();
    }

    public ContentSource getContentSource()
    {
        return this.contentSource;
    }

    public MetricsStore getMetrics()
    {
        return this.metrics;
    }

    /**
     * Plays the session with a streaming controller that the state machine is handed, unless the
     * stage has ended already.
     */
    protected void startSession(PreRollSession session) throws InterruptedException
    {
        synchronized (this)
        {
            if (this.ended)
            {
                return;
            }
            setPlaybackControl(new MenuEvent(this));
            session.queue(this.controller, this.session);
            this.machine.handleEvent(this.controller);
        }
        this.controller.run();
    }

    /**
     * The title is ready for the stage to play: the startup sequence begins playback if the
     * controller is buffering; a stage that is not yet, or no longer, playing then ends.
     */
    public void beginPlayback()
    {
        ((StartupSequence) this.machine).beginPlayback();
        if (getPlaybackControl() == null || !getPlaybackControl().isPlaying())
        {
            end();
        }
    }

    /**
     * Counts the segments played; the stage stops at its limit.
     */
    public void segmentEnded(long segmentId)
    {
        this.played++;
        if (this.played >= getLimit())
        {
            this.controller.stop();
        }
    }

    /**
     * Ends the stage once. The title's lock is taken only without the stage's.
     */
    private void end()
    {
        synchronized (this)
        {
            if (this.ended)
            {
                return;
            }
            this.ended = true;
        }
        this.machine.stop();
        if (getPlaybackControl() != null)
        {
            getPlaybackControl().stop();
        }
        this.parent.scheduleTimer(0, this.whenEnded);
    }

    public Player getPlayer()
    {
        return this.controller == null ? null : this.controller.getPlayer();
    }

    public MenuCallback getDisc()
    {
        return this.machine;
    }

    public ServerRequestService getAudioControl()
    {
        return this.service;
    }

    public synchronized MenuEvent getPlaybackControl()
    {
        return this.controller;
    }

    public synchronized void setPlaybackControl(MenuEvent controller)
    {
        this.controller = controller;
    }

    public MenuStack getMenuManager()
    {
        return this.parent;
    }

    /**
     * The player's menu language (PSR 17), as its ISO 639-2 code.
     */
    public String getLocale()
    {
        return code(RegisterAccess.getInstance().getPSR(17), 3);
    }

    public File getCacheDir()
    {
        return this.storageDir;
    }

    /**
     * The disc's organisation, as the player's context for the title names it.
     */
    public String getDiscId()
    {
        return String.valueOf(this.parent.context.getXletProperty("dvb.org.id"));
    }

    /**
     * The player's region code (PSR 20).
     */
    public String getRegion()
    {
        return String.valueOf(RegisterAccess.getInstance().getPSR(20));
    }

    /**
     * The player's country (PSR 19), as its ISO 3166 code.
     */
    public String getCountry()
    {
        return code(RegisterAccess.getInstance().getPSR(19), 2);
    }

    public HttpSession getCapabilities()
    {
        return this.session;
    }

    /**
     * The player's profile and version (PSR 31).
     */
    public String getPlatform()
    {
        return "bdj-" + Integer.toHexString(RegisterAccess.getInstance().getPSR(31));
    }

    /**
     * The letters a register packs one a byte, the first highest ("eng" as 0x656E67).
     */
    private static String code(int register, int length)
    {
        StringBuffer letters = new StringBuffer();
        for (int i = length - 1; i >= 0; i--)
        {
            int letter = (register >> (8 * i)) & 0xFF;
            if (letter != 0)
            {
                letters.append((char) letter);
            }
        }
        return letters.toString();
    }
}
