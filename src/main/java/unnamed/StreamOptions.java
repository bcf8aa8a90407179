package unnamed;

/**
 * Options of a segment or playlist request to a streaming server.
 */
public interface StreamOptions
{
}
