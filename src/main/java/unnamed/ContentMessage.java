package unnamed;

/**
 * A range of a content item queued on the playlist: the streaming controller buffers it first
 * when the item starts.
 */
public class ContentMessage
{
    private final ContentItem item;
    private final ByteRange range;

    public ContentMessage(ContentItem item, ByteRange range)
    {
        this.item = item;
        this.range = range;
    }

    public ByteRange getRange()
    {
        return this.range;
    }

    public String toString()
    {
        return this.item + " " + this.range;
    }
}
