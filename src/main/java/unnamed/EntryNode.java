package unnamed;

import java.net.URL;
import java.util.ArrayList;

/**
 * An entry of a content item's stream table: a variant of the stream, whose children are its
 * segments in play order, or one segment of a variant, with the file that holds it, the bytes of
 * that file it takes, and the stream offset the server names it by. Times are milliseconds from
 * the start of the content.
 */
public class EntryNode implements MenuEntry
{
    private final String id;
    private final int offset;
    private final URL uri;
    private final ByteRange range;
    private final long startTime;
    private long endTime;
    private final EntryNode parent;
    private final ArrayList children = new ArrayList();

    /**
     * A segment is added to its variant's children, and the variant then ends where it does; a
     * variant has no parent and no file.
     */
    public EntryNode(String id, int offset, URL uri, ByteRange range, long startTime, long endTime, EntryNode parent)
    {
        this.id = id;
        this.offset = offset;
        this.uri = uri;
        this.range = range;
        this.startTime = startTime;
        this.endTime = endTime;
        this.parent = parent;
        if (parent != null)
        {
            parent.children.add(this);
            parent.endTime = endTime;
        }
    }

    /**
     * The segment's file, or null for a variant.
     */
    public URL getUri()
    {
        return this.uri;
    }

    public int getOffset()
    {
        return this.offset;
    }

    /**
     * The segment that plays after this one in its variant, or null after the last.
     */
    public EntryNode getNext()
    {
        int next = this.parent.children.indexOf(this) + 1;
        return next < this.parent.children.size() ? (EntryNode) this.parent.children.get(next) : null;
    }

    /**
     * The first segment the entry plays: a segment itself, or a variant's first.
     */
    public EntryNode getFirstItem()
    {
        return this.uri != null ? this : (EntryNode) this.children.get(0);
    }

    /**
     * The index-th segment the entry plays.
     */
    public EntryNode getItem(int index) throws Exception
    {
        return this.uri != null && index == 0 ? this : getChild(index);
    }

    public EntryNode getParent()
    {
        return this.parent;
    }

    public EntryNode getChild(int index) throws Exception
    {
        return (EntryNode) this.children.get(index);
    }

    /**
     * The child that plays at the given time.
     */
    public EntryNode findByTime(long time) throws Exception
    {
        for (int i = 0; i < this.children.size(); i++)
        {
            EntryNode child = (EntryNode) this.children.get(i);
            if (time >= child.startTime && time < child.endTime)
            {
                return child;
            }
        }
        throw new Exception("No segment of " + this.id + " at " + time);
    }

    /**
     * True when the order (a child's index) lies past the entry's last child.
     */
    public boolean isSelectable(int order)
    {
        return order >= this.children.size();
    }

    /**
     * The order, brought back to the entry's last child when it lies past it.
     */
    public int getIndexAt(int order)
    {
        return Math.min(order, this.children.size() - 1);
    }

    public int getCount()
    {
        return this.children.size();
    }

    public int getDepth()
    {
        return this.parent == null ? 0 : this.parent.getDepth() + 1;
    }

    public int getWidth()
    {
        throw new UnsupportedOperationException("A stream entry has no width");
    }

    public int getHeight()
    {
        throw new UnsupportedOperationException("A stream entry has no height");
    }

    public int getX()
    {
        throw new UnsupportedOperationException("A stream entry has no position");
    }

    public int getY()
    {
        throw new UnsupportedOperationException("A stream entry has no position");
    }

    public long getStartTime()
    {
        return this.startTime;
    }

    public long getEndTime()
    {
        return this.endTime;
    }

    public String getTitle()
    {
        return this.id;
    }

    /**
     * The bytes of the segment's file that the segment takes.
     */
    public ByteRange getAction()
    {
        return this.range;
    }

    public String getIcon()
    {
        throw new UnsupportedOperationException("A stream entry has no icon");
    }

    public String getId()
    {
        return this.id;
    }

    /**
     * Entries order by the time they start.
     */
    public int compareTo(Object other)
    {
        long start = ((EntryNode) other).startTime;
        return this.startTime < start ? -1 : (this.startTime == start ? 0 : 1);
    }

    public String toString()
    {
        return this.id;
    }
}
