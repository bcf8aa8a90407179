package unnamed;

/**
 * A streaming playlist that a streaming server offers for a content.
 */
public interface PlaylistInfo
{
}
