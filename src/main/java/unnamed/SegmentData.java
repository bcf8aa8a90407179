package unnamed;

/**
 * A segment that a streaming server hands out.
 */
public interface SegmentData
{
}
