package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams one content of a session for its streaming controller: execute asks the server where
 * to start and starts at that entry; the controller then buffers each entry's segment into the
 * cache, one chunk at a time, and reports the rates it came in at, which may have the task ask the
 * server again and switch to the entry the answer names.
 */
public abstract class BaseStreamTask
{
    /** The bytes read and written at a time. */
    private static final int CHUNK = 64 * 1024;

    private final MenuEvent controller;
    private final ServerRequestService service;
    private final File cacheDir;
    private final StreamContext context;
    private MenuEntry entry;

    public BaseStreamTask(MenuEvent controller, ServerRequestService service, File cacheDir, StreamContext context)
    {
        this.controller = controller;
        this.service = service;
        this.cacheDir = cacheDir;
        this.context = context;
    }

    public abstract Object execute() throws Throwable;

    protected abstract boolean checkOffset(MenuEntry entry, ContentRange range);

    protected abstract StreamResponse fetchResponse(MenuEntry entry, ContentRange range, boolean withRange) throws Throwable;

    protected abstract void adaptToResponse(StreamResponse response) throws Throwable;

    public MenuEvent getPlaylist()
    {
        return this.controller;
    }

    public ServerRequestService getService()
    {
        return this.service;
    }

    public ContentSource getSource()
    {
        return this.context.getSession();
    }

    public LayoutOption getLayout()
    {
        return this.context.getWindow();
    }

    public MetricsStore getSettings()
    {
        return this.controller.getSettings();
    }

    /**
     * The entry whose segment plays or is buffered, or null before the task has started or after
     * its last segment.
     */
    public MenuEntry getCurrentEntry()
    {
        return this.entry;
    }

    /**
     * Starts the content at the entry: the controller buffers its segment.
     */
    public void startAt(MenuEntry entry)
    {
        this.entry = entry;
        this.context.setStream(entry);
        this.controller.buffer(this);
    }

    /**
     * The segment playing goes on; the segments after it come from the entry's variant.
     */
    public void switchTo(MenuEntry entry)
    {
        this.entry = entry;
        this.context.setStream(entry);
    }

    /**
     * Moves on to the segment after the current one, and returns it (null after the last).
     */
    MenuEntry next()
    {
        this.entry = ((EntryNode) this.entry).getNext();
        return this.entry;
    }

    /**
     * A range came in at the rates given: when the tracker says so, the task asks the server again
     * from the current entry and adapts to the answer.
     */
    void adapt(ContentRange range) throws Throwable
    {
        if (this.entry != null && checkOffset(this.entry, range))
        {
            adaptToResponse(fetchResponse(this.entry, range, true));
        }
    }

    /**
     * Reads the span of the current entry's segment from source into the cache, a chunk at a time,
     * and returns the file, with the rates it came in at reported to the controller. A chunk that
     * can't be written is reported in an ErrorWritingChunkMessage and the file is given up (null);
     * a source that can't be read throws.
     */
    File cache(DataSource source, ByteRange range) throws IOException
    {
        File file = new File(this.cacheDir, ((EntryNode) this.entry).getId().replace('/', '-'));
        InputStream in = source.open(range);
        OutputStream out = null;
        long reading = 0;
        long writing = 0;
        long bytes = 0;
        try
        {
            byte[] chunk = new byte[CHUNK];
            for (int index = 0;; index++)
            {
                long start = System.currentTimeMillis();
                int length = in.read(chunk);
                reading += System.currentTimeMillis() - start;
                if (length < 0)
                {
                    break;
                }
                start = System.currentTimeMillis();
                try
                {
                    if (out == null)
                    {
                        out = new FileOutputStream(file);
                    }
                    out.write(chunk, 0, length);
                }
                catch (IOException e)
                {
                    this.controller.postMessage(new ErrorWritingChunkMessage(this, this.controller, index, e));
                    return null;
                }
                writing += System.currentTimeMillis() - start;
                bytes += length;
            }
        }
        finally
        {
            in.close();
            if (out != null)
            {
                out.close();
            }
        }
        // Rates in bytes a second; a part that took no measurable time counts as one millisecond.
        this.controller.dispatch(this, new ContentRange(bytes * 1000 / Math.max(reading, 1), bytes * 1000 / Math.max(writing, 1)));
        return file;
    }

    public String toString()
    {
        return String.valueOf(this.context.getContent());
    }
}
