package unnamed;

/**
 * How fast a downloaded range of a stream came in: bytes a second read from the server and
 * written to the cache.
 */
public class ContentRange
{
    private final long readRate;
    private final long writeRate;

    public ContentRange(long readRate, long writeRate)
    {
        this.readRate = readRate;
        this.writeRate = writeRate;
    }

    public long getReadRate()
    {
        return this.readRate;
    }

    public long getWriteRate()
    {
        return this.writeRate;
    }
}
