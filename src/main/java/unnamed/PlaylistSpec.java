package unnamed;

/**
 * One playlist of the disc as the title's table lists it.
 * <ul>
 * <li>kind: how the controller plays it: 1 a title, 2 the menu's background, 3 a playlist linked
 * from a menu, any other value a plain playlist;</li>
 * <li>type: the code the playlist controller looks it up by (13 main feature, 42 trailer, ...),
 * -1 for none;</li>
 * <li>group: set by the controller when it loads the table;</li>
 * <li>language: the audience it is for, DEFAULT for every one;</li>
 * <li>index: the feature version (or numbered item) it belongs to; priority: its place among the
 * playlists it is sorted with, lowest first;</li>
 * <li>duration and chapter marks: milliseconds from its start, the first mark at 0;</li>
 * <li>segments: the clips it plays, in order;</li>
 * <li>audio and subtitle streams, numbered from 1.</li>
 * </ul>
 */
public class PlaylistSpec {
    private final int id;
    private final byte kind;
    private byte group;
    private final byte type;
    private final Language language;
    private final int index;
    private final int priority;
    private final VideoFormat format;
    private final long duration;
    private final long[] chapterMarks;
    private final int[] segments;
    private final StreamInfo[] audioStreams;
    private final MenuItemWithHandler[] subtitleStreams;

    /**
     * A plain playlist with no language, chapters, clips or streams of its own.
     */
    public PlaylistSpec(int id, byte type, VideoFormat format, long duration) {
        this(id, (byte) 0, type, Language.DEFAULT, 0, 0, format, duration, new long[0], new int[0],
                new StreamInfo[0], new MenuItemWithHandler[0]);
    }

    public PlaylistSpec(int id, byte kind, byte type, Language language, int index, int priority, VideoFormat format,
            long duration, long[] chapterMarks, int[] segments, StreamInfo[] audioStreams,
            MenuItemWithHandler[] subtitleStreams) {
        this.id = id;
        this.kind = kind;
        this.type = type;
        this.language = language;
        this.index = index;
        this.priority = priority;
        this.format = format;
        this.duration = duration;
        this.chapterMarks = chapterMarks;
        this.segments = segments;
        this.audioStreams = audioStreams;
        this.subtitleStreams = subtitleStreams;
    }

    public int getId() {
        return id;
    }

    public byte getKind() {
        return kind;
    }

    public void setGroup(byte group) {
        this.group = group;
    }

    public byte getType() {
        return type;
    }

    public Language getLanguage() {
        return language;
    }

    public int getIndex() {
        return index;
    }

    public int getPriority() {
        return priority;
    }

    /** A playlist is stereoscopic when it is recorded in HD_3D. */
    public boolean isStereo() {
        return format.equals(VideoFormat.HD_3D);
    }

    public long getDuration() {
        return duration;
    }

    public long[] getChapterMarks() {
        return chapterMarks;
    }

    public int[] getSegments() {
        return segments;
    }

    public StreamInfo[] getAudioStreams() {
        return audioStreams;
    }

    public MenuItemWithHandler[] getSubtitleStreams() {
        return subtitleStreams;
    }
}
