package unnamed;

/**
 * Steps one overlay through a list of values: frames for a frame sequence, opacities for any
 * other overlay. It plays the list forward or backward, and refresh shows the first step again.
 */
public class ButtonImage extends Animation implements Refreshable
{
    private final int length;
    private Overlay target;
    private int[] steps;
    private boolean backward;

    public ButtonImage(ViewContainer timeline, int length)
    {
        super(timeline);
        this.length = length;
    }

    public void setTarget(Overlay target)
    {
        this.target = target;
    }

    public void setSteps(int[] steps)
    {
        this.steps = steps;
    }

    public void playForward()
    {
        this.backward = false;
    }

    public void playBackward()
    {
        this.backward = true;
    }

    public int getLength()
    {
        return this.length;
    }

    protected void showStep(int step)
    {
        if (this.target == null || this.steps == null)
        {
            return;
        }
        int value = this.steps[this.backward ? this.length - 1 - step : step];
        if (this.target instanceof OverlayLayer)
        {
            ((OverlayLayer) this.target).setFrame(value);
        }
        else
        {
            this.target.setOpacity(value);
        }
    }

    public void refresh()
    {
        showStep(0);
    }
}
