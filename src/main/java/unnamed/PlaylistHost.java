package unnamed;

/**
 * What holds the title's content feed: the parsed feed, and the switch the feed gives for the
 * content widget ("enableContentWidget").
 */
public interface PlaylistHost {
    FeedInfo getPlaylistInfo();

    void setContentWidgetEnabled(String value);
}
