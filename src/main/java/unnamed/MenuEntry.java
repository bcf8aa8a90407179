/*
 * Describes a comparable menu entry: reaching other nodes by index, parent or time, selectability
 * and index mapping by order, on-screen size and position, a start and end time, and title, icon,
 * id, offset and action range. Index and time lookups may throw.
 */
package unnamed;

public interface MenuEntry
        extends Comparable {
    public EntryNode getFirstItem();

    public EntryNode getItem(int index)
            throws Exception;

    public EntryNode getParent();

    public EntryNode getChild(int index)
            throws Exception;

    public EntryNode findByTime(long time)
            throws Exception;

    public boolean isSelectable(int order);

    public int getIndexAt(int order);

    public int getCount();

    public int getDepth();

    public int getWidth();

    public int getHeight();

    public int getX();

    public int getY();

    public long getStartTime();

    public long getEndTime();

    public String getTitle();

    public ByteRange getAction();

    public String getIcon();

    public String getId();

    public int getOffset();
}
