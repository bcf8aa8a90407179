package unnamed;

/**
 * A handler for the elements of a BD-Live document (FeedHandler reads the feed index).
 */
public interface ElementHandler {
}
