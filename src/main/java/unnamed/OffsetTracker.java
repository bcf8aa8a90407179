package unnamed;

/**
 * Tracks the server's stream responses for a streaming task: a downloaded range is worth a new
 * request once its read rate has doubled or halved since the rate of the last response.
 */
public class OffsetTracker
{
    private final MenuEvent controller;
    /** The read rate the client had told the server when the last response came. */
    private long rate;

    public OffsetTracker(MenuEvent controller)
    {
        this.controller = controller;
    }

    public void record(StreamResponse response)
    {
        this.rate = this.controller.getSettings().getReadRate();
    }

    public boolean check(MenuEntry entry, ContentRange range)
    {
        return range.getReadRate() >= 2 * this.rate || 2 * range.getReadRate() <= this.rate;
    }
}
