package unnamed;

/**
 * Server calls used by streaming tasks. PlaylistSwitchController uses requestStream for plain
 * requests and requestStreamWithIndex when a range and entry are given, passing the entry's offset
 * as the last argument. The remaining methods cover download info, playlist retrieval, resolving a
 * source to an element handler, and opening segments. All of them may throw.
 */
public interface ServerRequestService {
    /** Requests a stream response for the given content and rates */
    StreamResponse requestStream(ContentSource source, ContentItem item, LayoutOption layout, long readRate, long writeRate, String clientId, String clientVersion) throws Exception;

    /** Requests a stream response for the given content and rates, starting at the given offset */
    StreamResponse requestStreamWithIndex(ContentSource source, ContentItem item, LayoutOption layout, long readRate, long writeRate, String clientId, String clientVersion, int control) throws Exception;

    DownloadInfo requestDownloadInfo(String contentId, String localId, String serverAddress, int destPort, int srcPort, long timestamp, long startOffset, long endOffset, long flags) throws Exception;

    PlaylistInfo requestPlaylist(String contentId, ContentSource source, long startOffset, long endOffset, StreamResponse response, StreamOptions options, boolean flag, boolean secondFlag) throws Exception;

    ElementHandler resolveSource(SourceDescriptor source) throws Exception;

    /**
     * openSegment and openCachedSegment take identical parameters and are two separate ways to
     * obtain SegmentData.
     */
    SegmentData openSegment(String url, ElementHandler handler, long mkb, long discManage, StreamResponse response, StreamOptions options) throws Exception;

    SegmentData openCachedSegment(String url, ElementHandler handler, long mkb, long discManage, StreamResponse response, StreamOptions options) throws Exception;
}
