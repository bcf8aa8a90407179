package unnamed;

import java.io.File;
import java.util.LinkedList;

import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;

/**
 * The streaming controller of a content stage's session. It takes the session's stream contexts
 * in order; for each, a PlaylistSwitchController asks the server where the content starts, and the
 * controller buffers the content's segments into the stage's cache, one after another. Until
 * playback begins it holds the first buffered segment; from then on each buffered segment goes to
 * the player, and when the player reaches its end the next one is buffered and played. Segment
 * ends, failed chunk writes and the start of playback are messages that run in order on the
 * stage's thread, which runs the controller until the contexts are done or it is stopped.
 */
public class MenuEvent implements MenuHandler, MessageQueue, ControllerListener
{
    private final ContentStage stage;
    private final EventQueue contexts = new EventQueue();
    private final LinkedList messages = new LinkedList();
    /** Ranges queued for the content that starts: its first segment is buffered as they say. */
    private final LinkedList ranges = new LinkedList();
    private StreamContext context;
    private BaseStreamTask task;
    /** The buffered segment, its stream offset and the player playing it. */
    private File segment;
    private long segmentId;
    private Player player;
    private boolean playing;
    private boolean stopped;

    public MenuEvent(ContentStage stage)
    {
        this.stage = stage;
    }

    public MetricsStore getSettings()
    {
        return this.stage.getMetrics();
    }

    public SegmentListener getListener()
    {
        return this.stage;
    }

    public synchronized Player getPlayer()
    {
        return this.player;
    }

    /**
     * True while the controller streams and playback has not begun.
     */
    public synchronized boolean isBuffering()
    {
        return !this.playing && !this.stopped;
    }

    public synchronized boolean isPlaying()
    {
        return this.playing && !this.stopped;
    }

    /**
     * Playback begins: the buffered segment plays, and each one after it once it is buffered.
     */
    public synchronized void startPlayback()
    {
        this.playing = true;
        postMessage(new Message()
        {
            public void dispatch()
            {
                play();
            }
        });
    }

    /**
     * Ends the streaming: the controller's run returns and the player closes.
     */
    public synchronized void stop()
    {
        this.stopped = true;
        notifyAll();
    }

    public synchronized void postMessage(Message message)
    {
        this.messages.addLast(message);
        notifyAll();
    }

    /**
     * The content being streamed.
     */
    public ContentItem getCurrentItem()
    {
        return this.context.getContent();
    }

    public void enqueue(ContentMessage range)
    {
        this.ranges.addLast(range);
    }

    /**
     * Streams the contexts until they are done or the controller is stopped.
     */
    public void run() throws InterruptedException
    {
        try
        {
            while (true)
            {
                Message next = null;
                synchronized (this)
                {
                    if (this.stopped || (this.messages.isEmpty() && this.task == null && this.contexts.isEmpty()))
                    {
                        return;
                    }
                    if (!this.messages.isEmpty())
                    {
                        next = (Message) this.messages.removeFirst();
                    }
                    else if (this.task != null)
                    {
                        wait();
                        continue;
                    }
                }
                if (next != null)
                {
                    next.dispatch();
                }
                else
                {
                    startNext();
                }
            }
        }
        finally
        {
            close();
        }
    }

    /**
     * The next context's task asks the server where its content starts and starts there; a content
     * the server offers no stream for, or that can't be had, is skipped.
     */
    private void startNext()
    {
        this.context = this.contexts.dequeue();
        this.ranges.clear();
        this.task = new PlaylistSwitchController(this, this.stage.getAudioControl(), this.stage.getCacheDir(), this.context);
        try
        {
            this.task.execute();
        }
        catch (Throwable t)
        {
            ServerLog.log("Skipping " + this.context.getContent() + ": " + t, 400);
            handleKey(this.task);
        }
        if (this.task != null && this.task.getCurrentEntry() == null)
        {
            handleKey(this.task);
        }
    }

    /**
     * Buffers the task's current segment, and plays it when playback has begun. A segment that
     * can't be had ends the task's content.
     */
    void buffer(BaseStreamTask task)
    {
        EntryNode entry = (EntryNode) task.getCurrentEntry();
        ByteRange range = this.ranges.isEmpty() ? entry.getAction() : ((ContentMessage) this.ranges.removeFirst()).getRange();
        try
        {
            this.segment = task.cache(this.stage.createPlaybackSource(entry.getUri().toString(), this.stage.getCapabilities()), range);
            this.segmentId = entry.getOffset();
        }
        catch (Exception e)
        {
            ServerLog.log("Segment " + entry + " not buffered: " + e, 400);
            handleKey(task);
            return;
        }
        if (isPlaying())
        {
            play();
        }
    }

    /**
     * Hands the buffered segment to the player, in the content's progressive playlist; a segment
     * not yet buffered plays once it is.
     */
    private void play()
    {
        if (this.segment == null || this.player != null)
        {
            return;
        }
        ServerLog.log(this.stage.getStageName() + " - segment " + this.segmentId + " of " + getCurrentItem() + " plays from "
                + this.segment.getName(), 400);
        try
        {
            Player player = Manager.createPlayer(new MediaLocator("bd://PLAYLIST:" + String.format("%05d", Integer.valueOf(getCurrentItem().getPlaylistId()))));
            synchronized (this)
            {
                this.player = player;
            }
            player.addControllerListener(this);
            player.start();
        }
        catch (Exception e)
        {
            ServerLog.log("Segment " + this.segmentId + " not played: " + e, 400);
            advance();
        }
    }

    /**
     * The player has reached the segment's end, or failed: the segment has ended.
     */
    public synchronized void controllerUpdate(ControllerEvent event)
    {
        if (event.getSourceController() == this.player
                && (event instanceof EndOfMediaEvent || event instanceof ControllerErrorEvent))
        {
            endSegment();
        }
    }

    /**
     * Ends the segment playing, as its end does.
     */
    public void endSegment()
    {
        postMessage(new SegmentEndedMessage(this, this.segmentId));
    }

    /**
     * After a segment: the next segment of the content is buffered and played, or the next content
     * starts.
     */
    public void advance()
    {
        close();
        this.segment = null;
        if (this.task != null && !this.stopped)
        {
            if (this.task.next() == null)
            {
                handleKey(this.task);
            }
            else
            {
                buffer(this.task);
            }
        }
    }

    private synchronized void close()
    {
        if (this.player != null)
        {
            this.player.removeControllerListener(this);
            this.player.close();
            this.player = null;
        }
    }

    public void logValue(int errorType, long value)
    {
        ServerLog.log("Stream value " + errorType + ": " + value, 400);
    }

    /**
     * A chunk of the content being buffered could not be written to the cache: the content is
     * given up.
     */
    public void logError(int errorType, Throwable throwable)
    {
        ServerLog.log("Error writing chunk " + errorType + " of " + this.task + ": " + throwable, 400);
        if (this.task != null)
        {
            handleKey(this.task);
        }
    }

    /**
     * Queues a context to stream after those before it.
     */
    public void handleAction(StreamContext context)
    {
        this.contexts.enqueue(context);
    }

    /**
     * The task is done with its content: the next context starts.
     */
    public void handleKey(BaseStreamTask task)
    {
        if (task == this.task)
        {
            this.task = null;
        }
    }

    /**
     * A range of the task's content came in at the rates given: they are kept, and the task may
     * switch to the stream offset the server now names.
     */
    public void dispatch(BaseStreamTask task, ContentRange range)
    {
        getSettings().record(range);
        try
        {
            task.adapt(range);
        }
        catch (Throwable t)
        {
            ServerLog.log("No new stream response for " + task + ": " + t, 400);
        }
    }
}
