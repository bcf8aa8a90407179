package unnamed;

import org.bluray.ti.CodingType;

/**
 * The disc's playlist table: one playlist for each type code the title's playback chains ask the
 * playlist controller for, the feature in one version, the menu's background and the deleted
 * scenes. The player's copy of the lengths and chapter marks, disc/BDMV/PLAYLIST/playlists.properties,
 * is kept in step with this table.
 */
public class TitleTable {
    private static final byte PLAIN = 0;
    private static final byte TITLE = 1;
    private static final byte MENU = 2;
    private static final byte LINKED = 3;

    /** Audio 1 and 2 are the setup menu's two tracks. */
    private static final StreamInfo[] FEATURE_AUDIO = {
            new StreamInfo(1, Language.ENGLISH, ButtonNames.STANDARD, CodingType.DOLBY_LOSSLESS_AUDIO, 0),
            new StreamInfo(2, Language.LAN, ButtonNames.STANDARD, CodingType.DOLBY_AC3_AUDIO, 0)};

    /** Subtitles 1 and 2 are the subtitle menu's English SDH and Spanish. */
    private static final MenuItemWithHandler[] FEATURE_SUBTITLES = {
            new MenuItemWithHandler(1, Language.ENGLISH, ButtonNames.STANDARD, Descriptor.DEFAULT),
            new MenuItemWithHandler(2, Language.LAN, ButtonNames.STANDARD, Descriptor.DEFAULT)};

    private static final StreamInfo[] AUDIO = {
            new StreamInfo(1, Language.ENGLISH, ButtonNames.STANDARD, CodingType.DOLBY_AC3_AUDIO, 0)};

    private static final MenuItemWithHandler[] NO_SUBTITLES = {};

    private static final int[] FEATURE_CHAPTERS = {0, 20, 40, 60, 80, 100};

    public static final PlaylistSpec[] entries = {
            // first play
            spec(1, PLAIN, 18, 0, 8, new int[] {0}, AUDIO, NO_SUBTITLES),
            // the menu's background
            spec(5, MENU, 0, 0, 30, new int[] {0}, AUDIO, NO_SUBTITLES),
            // the feature: its one version (type 1) and its playlist (type 13, the main playlist)
            spec(10, TITLE, 1, 0, 120, FEATURE_CHAPTERS, FEATURE_AUDIO, FEATURE_SUBTITLES),
            spec(11, PLAIN, 13, 0, 120, FEATURE_CHAPTERS, FEATURE_AUDIO, FEATURE_SUBTITLES),
            // first play's feature index group, in priority order
            spec(20, PLAIN, 66, 1, 6, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(21, PLAIN, 65, 2, 6, new int[] {0}, AUDIO, NO_SUBTITLES),
            // the main playlist's chain: trailer, bumper, promo, interstitial, chapter, indexed,
            // credits, and the default end playlist; 38 is the bumper list's one entry
            spec(30, PLAIN, 42, 0, 10, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(31, PLAIN, 43, 0, 5, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(32, PLAIN, 44, 0, 8, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(33, PLAIN, 29, 0, 5, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(34, PLAIN, 22, 0, 10, new int[] {0, 5}, AUDIO, NO_SUBTITLES),
            spec(35, PLAIN, 8, 0, 6, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(36, PLAIN, 32, 0, 10, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(37, PLAIN, 6, 0, 5, new int[] {0}, AUDIO, NO_SUBTITLES),
            spec(38, PLAIN, 5, 0, 5, new int[] {0}, AUDIO, NO_SUBTITLES),
            // the deleted scenes; 359 plays the other four in turn
            spec(353, LINKED, 0, 0, 20, new int[] {0, 10}, AUDIO, NO_SUBTITLES),
            spec(354, LINKED, 0, 0, 15, new int[] {0, 8}, AUDIO, NO_SUBTITLES),
            spec(356, LINKED, 0, 0, 25, new int[] {0, 12}, AUDIO, NO_SUBTITLES),
            spec(357, LINKED, 0, 0, 20, new int[] {0, 10}, AUDIO, NO_SUBTITLES),
            new PlaylistSpec(359, LINKED, (byte) 0, Language.DEFAULT, 0, 0, VideoFormat.HD, 80000L,
                    new long[] {0L, 20000L, 35000L, 60000L}, new int[] {353, 354, 356, 357}, AUDIO, NO_SUBTITLES)};

    /**
     * A playlist of one clip (its own id) for every audience, in HD; length and chapter marks are
     * given in seconds.
     */
    private static PlaylistSpec spec(int id, byte kind, int type, int priority, int seconds, int[] marks,
            StreamInfo[] audio, MenuItemWithHandler[] subtitles) {
        long[] chapterMarks = new long[marks.length];
        for (int i = 0; i < marks.length; i++) {
            chapterMarks[i] = marks[i] * 1000L;
        }
        return new PlaylistSpec(id, kind, (byte) type, Language.DEFAULT, 0, priority, VideoFormat.HD, seconds * 1000L,
                chapterMarks, new int[] {id}, audio, subtitles);
    }
}
