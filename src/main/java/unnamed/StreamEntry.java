package unnamed;

/**
 * One stream of a playlist as the disc lists it: its number (counted from 1), language, category
 * and commentary number (0 for a stream that is no commentary).
 */
public class StreamEntry {
    private final int streamNumber;
    private final Language language;
    private final ButtonNames category;
    private final int commentaryNumber;

    public StreamEntry(int streamNumber, Language language, ButtonNames category, int commentaryNumber) {
        this.streamNumber = streamNumber;
        this.language = language;
        this.category = category;
        this.commentaryNumber = commentaryNumber;
    }

    public int getStreamNumber() {
        return streamNumber;
    }

    public Language getLanguage() {
        return language;
    }

    public ButtonNames getCategory() {
        return category;
    }

    public int getCommentaryNumber() {
        return commentaryNumber;
    }
}
