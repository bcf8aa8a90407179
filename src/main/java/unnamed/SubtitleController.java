package unnamed;

/**
 * Keeps the active title, the current playlist index and the viewer's subtitle choice in general
 * purpose registers 543 (active title), 544 (current playlist index), 545 (subtitle stream, 0 for
 * none chosen) and 546 (subtitles shown, 1 or 0), so that they hold across titles.
 */
public class SubtitleController {
    private static final int ACTIVE_INDEX = 543;
    private static final int CURRENT_INDEX = 544;
    private static final int SUBTITLE_STREAM = 545;
    private static final int SUBTITLES_SHOWN = 546;

    private static final SubtitleController instance = new SubtitleController();

    public static SubtitleController getInstance() {
        return instance;
    }

    public int getActiveIndex() {
        return UniversalReservedGprs.read(ACTIVE_INDEX);
    }

    public void setActiveIndex(int index) {
        UniversalReservedGprs.write(ACTIVE_INDEX, index);
    }

    public int getCurrentIndex() {
        return UniversalReservedGprs.read(CURRENT_INDEX);
    }

    public void setCurrentIndex(int index) {
        UniversalReservedGprs.write(CURRENT_INDEX, index);
    }

    /** Forgets the subtitle choice: no stream chosen, subtitles hidden. */
    public void reset() {
        UniversalReservedGprs.write(SUBTITLE_STREAM, 0);
        UniversalReservedGprs.writeFlag(SUBTITLES_SHOWN, false);
    }

    /** Keeps a player's subtitle stream and shown state as the subtitle choice. */
    public void apply(StreamState settings) {
        UniversalReservedGprs.write(SUBTITLE_STREAM, settings.getSubtitleStreamNumber());
        UniversalReservedGprs.writeFlag(SUBTITLES_SHOWN, settings.isSubtitleDisplayed());
    }

    /** The subtitle stream chosen, where the playlist has it; else 0. */
    public int getSubtitleStream(PlaylistSpec playlist) {
        int stream = UniversalReservedGprs.read(SUBTITLE_STREAM);
        return stream <= playlist.getSubtitleStreams().length ? stream : 0;
    }

    public boolean isSubtitlesShown() {
        return UniversalReservedGprs.isFlagSet(SUBTITLES_SHOWN);
    }
}
