package unnamed;

/**
 * The streaming server's answer to a stream request: the playlist the stream plays in, and the
 * segment and stream offset to play; offset 0 means the server offers no stream.
 */
public class StreamResponse
{
    private final int playlistId;
    private final int segment;
    private final int streamOffset;

    public StreamResponse(int playlistId, int segment, int streamOffset)
    {
        this.playlistId = playlistId;
        this.segment = segment;
        this.streamOffset = streamOffset;
    }

    public int getPlaylistId()
    {
        return this.playlistId;
    }

    public int getSegment()
    {
        return this.segment;
    }

    public int getStreamOffset()
    {
        return this.streamOffset;
    }
}
