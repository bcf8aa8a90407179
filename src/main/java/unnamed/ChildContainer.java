/*
 * Keeps a list of overlay children sorted by their order and paints them as a group inside a
 * rectangle that can move after construction. The rectangle's first corner is saved as an origin.
 * paint and invalidateRegion both offset by the distance from that origin, so children keep the
 * coordinates they had when the container was made. Moves invalidate before and after, so both the
 * old and the new area are marked.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class ChildContainer extends AbstractPanel
    implements Container
{
    protected ArrayList children;
    protected int originX;
    protected int originY;

    public ChildContainer(Container parent, int x, int y,
        int width, int height, int order)
    {
        // Gives priority 100.
        this(parent, x, y, width, height, 100, order);
    }

    public ChildContainer(Container parent, int x, int y,
        int width, int height, int priority, int order)
    {
        super(parent, priority, order);
        children = new ArrayList();

        // Width and height are kept only as right - left and bottom - top, which setX and
        // setPosition preserve.
        left = x;
        top = y;
        right = left + width;
        bottom = top + height;

        originX = left;
        originY = top;
    }

    public void setX(int newX)
    {
        if(left == newX)
            return;
        int width = right - left;
        invalidate();
        left = newX;
        right = left + width;
        invalidate();
    }

    public void setPosition(int newX, int newY)
    {
        if(left == newX && top == newY)
            return;
        int width = right - left;
        int height = bottom - top;
        invalidate();
        left = newX;
        top = newY;
        right = left + width;
        bottom = top + height;
        invalidate();
    }

    public void paint(Graphics2D g)
    {
        // Children are laid out relative to the original position
        int adjustedX = left - originX;
        int adjustedY = top - originY;
        // Undone after the loop, so the caller's Graphics2D returns to its own translation.
        g.translate(adjustedX, adjustedY);
        ArrayList children = this.children;
        int i = 0;
        for(int k = children.size(); i < k; i++)
        {
            ((Overlay)children.get(i)).paint(g);
        }

        g.translate(-adjustedX, -adjustedY);
    }

    public void addChild(Overlay child, int order)
    {
        // Inserts before the first child with a larger order, so equal orders keep their arrival
        // order: with orders 1, 3, 3, 5, a new 3 goes to index 3, ahead of the 5.
        children.add(findInsertIndex(order), child);
    }

    public void removeChild(Overlay child)
    {
        children.remove(child);
    }

    public boolean containsChild(Overlay overlay)
    {
        return children.contains(overlay);
    }

    public void invalidateRegion(int x1, int y1, int x2, int y2)
    {
        if(!isDirty())
            return;

        // Shift the region by how far the container moved from its origin
        int x = left - originX;
        int y = top - originY;
        // Example: made at 950, 123 and moved to 985, 60, a region from 0, 0 to 10, 10 is passed
        // up as 35, -63 to 45, -53.
        parent.invalidateRegion(x1+x, y1+y, x2+x, y2+y);
    }

    private int findInsertIndex(int order)
    {
        ArrayList children = this.children;
        int i = 0;
        for(int k = children.size(); i < k; i++)
            if(((Overlay)children.get(i)).getOrder() > order)
                return i;
        return children.size();
    }
}
