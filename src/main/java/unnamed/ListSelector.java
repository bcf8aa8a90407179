package unnamed;

/**
 * A list of count entries shown from the one at its top index. A pager is such a list whose
 * entries are pages: its page is the entry at the top.
 */
class ListSelector
{
    private final int count;
    private int topIndex;

    ListSelector(ViewContainer timeline, int count)
    {
        this.count = count;
    }

    int getCount()
    {
        return this.count;
    }

    void setTopIndex(int index)
    {
        this.topIndex = index;
    }

    int getPage()
    {
        return this.topIndex;
    }

    void setPage(int page)
    {
        setTopIndex(page);
    }
}
