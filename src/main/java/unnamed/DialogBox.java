package unnamed;

import java.util.ArrayList;

/**
 * Several animations on one timeline, each from the step it was added at, and containers that
 * come up at their step. Once the last step has shown, run() is called: subclasses put what
 * follows the transition there.
 */
public class DialogBox extends Animation
{
    private final ArrayList parts = new ArrayList();
    private final ArrayList starts = new ArrayList();

    public DialogBox(ViewContainer timeline)
    {
        super(timeline);
    }

    public void add(Animation part, int startStep)
    {
        this.parts.add(part);
        this.starts.add(new Integer(startStep));
    }

    public void add(Container part, int startStep)
    {
        this.parts.add(part);
        this.starts.add(new Integer(startStep));
    }

    public int getLength()
    {
        int length = 0;
        for (int i = 0; i < this.parts.size(); i++)
        {
            Object part = this.parts.get(i);
            int end = startOf(i) + (part instanceof Animation ? ((Animation) part).getLength() : 1);
            length = Math.max(length, end);
        }
        return length;
    }

    private int startOf(int i)
    {
        return ((Integer) this.starts.get(i)).intValue();
    }

    protected void showStep(int step)
    {
        for (int i = 0; i < this.parts.size(); i++)
        {
            Object part = this.parts.get(i);
            int local = step - startOf(i);
            if (part instanceof Animation)
            {
                if (local >= 0 && local < ((Animation) part).getLength())
                {
                    ((Animation) part).showStep(local);
                }
            }
            else if (local == 0 && part instanceof Overlay)
            {
                ((Overlay) part).setVisibleFlag(true);
            }
        }
    }

    public boolean tick()
    {
        boolean more = super.tick();
        if (!more)
        {
            run();
        }
        return more;
    }

    /**
     * What follows the transition; the dialog itself ends here.
     */
    public void run()
    {
    }
}
