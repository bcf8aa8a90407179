package unnamed;

/**
 * A span of a resource's bytes, first to last inclusive; DEFAULT is the whole resource.
 */
public class ByteRange
{
    public static final ByteRange DEFAULT = new ByteRange(0, -1);

    private final long first;
    private final long last;

    public ByteRange(long first, long last)
    {
        this.first = first;
        this.last = last;
    }

    /**
     * The HTTP Range header that asks for the span, or null for the whole resource.
     */
    public String toHeader()
    {
        if (this.first == 0 && this.last < 0)
        {
            return null;
        }
        return "bytes=" + this.first + "-" + (this.last < 0 ? "" : String.valueOf(this.last));
    }

    public String toString()
    {
        return this.first + "-" + this.last;
    }
}
