/*
 * Asks the streaming server for a stream by building a request URL from the content id, the read
 * and write rates and the client's id and version. The XML answer's attributes are gathered in an
 * Answer and returned as a StreamResponse. Both public stream methods go through request and
 * differ only in the optional offset parameter. Each other method of the service interface throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.net.URL;

/**
 * The title's client of the BD-Live streaming server at basePath. A stream request
 * (basePath + "stream?content=..") says which content, the rates the client reads and writes at,
 * who the client is and, with an index, the stream offset it plays; the server answers
 * &lt;stream playlistId=".." segment=".." offset=".."/&gt;. The server offers only streams.
 */
public class StreamService implements ServerRequestService
{
    private final String basePath;
    private final HttpSession session;

    public StreamService(String basePath, HttpSession session)
    {
        this.basePath = basePath;
        this.session = session;
    }

    public StreamResponse requestStream(ContentSource source, ContentItem item, LayoutOption layout, long readRate, long writeRate, String clientId, String clientVersion) throws Exception
    {
        // The empty suffix ends the query at the version parameter, so no offset is sent.
        return request(item, readRate, writeRate, clientId, clientVersion, "");
    }

    public StreamResponse requestStreamWithIndex(ContentSource source, ContentItem item, LayoutOption layout, long readRate, long writeRate, String clientId, String clientVersion, int control) throws Exception
    {
        // control becomes the offset parameter, e.g. control 3 appends "&offset=3" after the
        // version.
        return request(item, readRate, writeRate, clientId, clientVersion, "&offset=" + control);
    }

    private StreamResponse request(ContentItem item, long readRate, long writeRate, String clientId, String clientVersion, String index) throws Exception
    {
        // The session is checked before the URL is built or opened.
        this.session.checkEnabled();
        Answer answer = new Answer();
        // The parser reads the answer from the URL and calls back into answer, e.g. content id 7
        // with rates 1000 and 500 asks for basePath +
        // "stream?content=7&readRate=1000&writeRate=500&client=..&version=..".
        XmlParser.parse(new URL(this.basePath + "stream?content=" + item.getContentId() + "&readRate=" + readRate + "&writeRate=" + writeRate
                + "&client=" + clientId + "&version=" + clientVersion + index), answer);
        // An attribute the answer lacks stays 0, so a missing offset reads as 0, which
        // StreamResponse takes to mean no stream is offered.
        return new StreamResponse(answer.playlistId, answer.segment, answer.offset);
    }

    public DownloadInfo requestDownloadInfo(String contentId, String localId, String serverAddress, int destPort, int srcPort, long timestamp, long startOffset, long endOffset, long flags) throws Exception
    {
        throw new UnsupportedOperationException("The streaming server offers no downloads");
    }

    public PlaylistInfo requestPlaylist(String contentId, ContentSource source, long startOffset, long endOffset, StreamResponse response, StreamOptions options, boolean flag, boolean secondFlag) throws Exception
    {
        throw new UnsupportedOperationException("The streaming server offers no playlists");
    }

    public ElementHandler resolveSource(SourceDescriptor source) throws Exception
    {
        throw new UnsupportedOperationException("The streaming server resolves no sources");
    }

    public SegmentData openSegment(String url, ElementHandler handler, long mkb, long discManage, StreamResponse response, StreamOptions options) throws Exception
    {
        throw new UnsupportedOperationException("Segments are read through the stage's playback source");
    }

    public SegmentData openCachedSegment(String url, ElementHandler handler, long mkb, long discManage, StreamResponse response, StreamOptions options) throws Exception
    {
        throw new UnsupportedOperationException("Segments are read through the stage's playback source");
    }

    /** The attributes of the server's answer. */
    private static class Answer extends BaseHandler
    {
        /**
         * Each field starts at 0 and keeps it until its attribute is seen.
         */
        int playlistId;
        int segment;
        int offset;

        /**
         * Matches on attribute name alone, whatever element carries it. A later attribute of the
         * same name overwrites an earlier one, an unknown name is ignored, and a non-numeric value
         * makes Integer.parseInt throw NumberFormatException.
         */
        public void handleAttribute(String name, String value)
        {
            if (name.equals("playlistId"))
            {
                this.playlistId = Integer.parseInt(value);
            }
            else if (name.equals("segment"))
            {
                this.segment = Integer.parseInt(value);
            }
            else if (name.equals("offset"))
            {
                this.offset = Integer.parseInt(value);
            }
        }
    }
}
