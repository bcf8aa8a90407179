package unnamed;

/**
 * A jump into the feature: the version to play, as the index among the feature's versions, and
 * the chapter to start from (from 1). PlaybackEngine.playJump plays it.
 */
public class PlaylistJump
{
    private int relativeIndex;
    private int chapter;

    public int getRelativeIndex()
    {
        return this.relativeIndex;
    }

    public void setRelativeIndex(int index)
    {
        this.relativeIndex = index;
    }

    public int getChapter()
    {
        return this.chapter;
    }

    public void setChapter(int chapter)
    {
        this.chapter = chapter;
    }
}
