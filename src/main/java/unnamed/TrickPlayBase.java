package unnamed;

/**
 * Trick play of streamed content: skipping on from the segment that plays.
 */
public class TrickPlayBase
{
    private final MenuEvent controller;

    /**
     * The source is the one the segments are read from; the controller streams them.
     */
    public TrickPlayBase(DataSource source, MenuEvent controller)
    {
        this.controller = controller;
    }

    public boolean isPlaying()
    {
        return this.controller.isPlaying();
    }

    /**
     * Ends the segment playing: the controller moves on as at its end.
     */
    public void advance()
    {
        this.controller.endSegment();
    }
}
