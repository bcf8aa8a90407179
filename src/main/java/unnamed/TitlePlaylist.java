package unnamed;

/**
 * A title of the disc: a playlist with chapters that plays from its start, from a chapter or a
 * time, and resumes where it was left.
 */
public class TitlePlaylist extends MediaItemPlayer
{
    /** Where the title was when it last stopped, in milliseconds. */
    private long lastTime;

    public TitlePlaylist(BasicController controller, MenuScreen screen, PlaylistSpec item)
    {
        super(screen, item);
        this.player = (AudioState) controller;
    }

    /** Where the title is: the chapter playing, from 1, as the menus match their cells to it. */
    public int getPosition()
    {
        return getCurrentChapter();
    }

    private long getTime()
    {
        return isPlaylistActive() ? this.player.getMediaTime() : this.lastTime;
    }

    /** The chapter at the title's time, from 1. */
    public int getCurrentChapter()
    {
        long[] marks = getItem().getChapterMarks();
        int chapter = 0;
        while (chapter < marks.length && marks[chapter] <= getTime())
        {
            chapter++;
        }
        return chapter;
    }

    /** The chapter playing, counted from 0. */
    public int getPlayingItem()
    {
        return getCurrentChapter() - 1;
    }

    /** The title to resume after a playlist that was started from it. */
    public int getReturnPlaylist()
    {
        return getTag();
    }

    public void setStartChapter(int chapter)
    {
        setStartTime(getItem().getChapterMarks()[chapter - 1]);
    }

    public void play()
    {
        setStartTime(-1L);
        super.play();
    }

    public void playChapter(int chapter)
    {
        setStartChapter(chapter);
        super.play();
    }

    /** Moves the playing title to the chapter's mark. */
    public void jumpToChapter(int chapter)
    {
        this.player.seek(getItem().getChapterMarks()[chapter - 1]);
    }

    public void playFrom(long time)
    {
        setStartTime(time);
        super.play();
    }

    public void resume()
    {
        playFrom(this.lastTime);
    }

    /** Forgets where the title was left. */
    public void reset()
    {
        this.lastTime = 0L;
        setStartTime(-1L);
    }

    public void deselect()
    {
        this.lastTime = getTime();
        super.deselect();
    }
}
