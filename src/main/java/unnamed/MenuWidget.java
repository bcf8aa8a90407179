package unnamed;

import java.awt.Graphics2D;

/**
 * A control on a menu page, made of plates: its labels, an optional plate beside them and, while
 * it has the focus, the highlights round them; main marks the page's main control. Its plates sit
 * in their own container, which paints them; the control shows, orders and moves them together. It
 * shows one of getIndexCount() states, the item states MenuBase hands its items as frames: 0
 * normal, 1 focused, 2 chosen.
 */
public abstract class MenuWidget implements OverlayLayer
{
    private static final int STATES = 3;

    protected TimePlate[] labels;
    protected TimePlate sidePlate;
    protected ArcGlyph labelHighlight;
    protected TabGlyph plateHighlight;
    protected boolean main;
    private int mode;
    private boolean shown;

    protected MenuWidget(TimePlate[] plates, TimePlate plate, boolean main)
    {
        this.labels = plates;
        this.sidePlate = plate;
        this.main = main;
    }

    protected MenuWidget(TimePlate plate, boolean main)
    {
        this(new TimePlate[] { plate }, null, main);
    }

    protected MenuWidget(TimePlate[] plates, boolean main)
    {
        this(plates, null, main);
    }

    public int getIndexCount()
    {
        return STATES;
    }

    /**
     * The state shown: 0 normal, 1 focused, 2 chosen.
     */
    public int getMode()
    {
        return this.mode;
    }

    public void setIndex(int index)
    {
        this.mode = index;
        showHighlights();
    }

    public void setFrame(int frame)
    {
        setIndex(frame);
    }

    private void showHighlights()
    {
        if (this.labelHighlight != null)
        {
            this.labelHighlight.setShown(this.shown && this.mode > 0);
        }
        if (this.plateHighlight != null)
        {
            this.plateHighlight.setShown(this.shown && this.mode > 0);
        }
    }

    private TimePlate[] getPlates()
    {
        if (this.sidePlate == null)
        {
            return this.labels;
        }
        TimePlate[] plates = new TimePlate[this.labels.length + 1];
        System.arraycopy(this.labels, 0, plates, 0, this.labels.length);
        plates[this.labels.length] = this.sidePlate;
        return plates;
    }

    public void setVisibleFlag(boolean visFlag)
    {
        this.shown = visFlag;
        TimePlate[] plates = getPlates();
        for (int i = 0; i < plates.length; i++)
        {
            plates[i].setVisibleFlag(visFlag);
        }
        showHighlights();
    }

    public boolean isDirty()
    {
        return this.labels[0].isDirty();
    }

    public void setOpacity(int opacity)
    {
        TimePlate[] plates = getPlates();
        for (int i = 0; i < plates.length; i++)
        {
            plates[i].setOpacity(opacity);
        }
    }

    public boolean intersects(int x1, int y1, int x2, int y2)
    {
        TimePlate[] plates = getPlates();
        for (int i = 0; i < plates.length; i++)
        {
            if (plates[i].intersects(x1, y1, x2, y2))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The plates are children of their container, which paints them; the control adds nothing.
     */
    public void paint(Graphics2D g)
    {
    }

    public int getOrder()
    {
        return this.labels[0].getOrder();
    }

    public void setOrder(int order)
    {
        TimePlate[] plates = getPlates();
        for (int i = 0; i < plates.length; i++)
        {
            plates[i].setOrder(order);
        }
    }

    public int getX()
    {
        return this.labels[0].getX();
    }

    public int getY()
    {
        return this.labels[0].getY();
    }

    /**
     * Moves the control to x, y: its first label goes there. Subclasses lay out the rest.
     */
    public void setPosition(int x, int y)
    {
        this.labels[0].setPosition(x, y);
    }

    public int getWidth()
    {
        TimePlate last = this.sidePlate != null ? this.sidePlate : this.labels[this.labels.length - 1];
        return last.getX() + last.getWidth() - getX();
    }

    public int getHeight()
    {
        return this.labels[0].getHeight();
    }

    public Container getParent()
    {
        return this.labels[0].getParent();
    }

    public void setParent(Container cont)
    {
        TimePlate[] plates = getPlates();
        for (int i = 0; i < plates.length; i++)
        {
            plates[i].setParent(cont);
        }
    }
}
