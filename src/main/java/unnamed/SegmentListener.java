package unnamed;

/**
 * Told by the streaming controller each time a segment has played to its end.
 */
public interface SegmentListener
{
    public void segmentEnded(long segmentId);
}
