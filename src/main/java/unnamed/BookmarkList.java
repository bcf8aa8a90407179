package unnamed;

import java.util.ArrayList;

/**
 * The bookmarks set during playback: media times in milliseconds, the most recent last.
 */
public class BookmarkList
{
    private final ArrayList times = new ArrayList();

    public void add(long time)
    {
        this.times.add(new Long(time));
    }

    public int getCount()
    {
        return this.times.size();
    }

    public long getBookmark(int index)
    {
        return ((Long) this.times.get(index)).longValue();
    }
}
