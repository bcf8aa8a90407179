package unnamed;

/**
 * A run of numbered steps shown one a frame on a ViewContainer's clock: a button's fade or frame
 * sequence (ButtonImage), or several of them on one timeline (DialogBox).
 */
public abstract class Animation implements View
{
    protected ViewContainer timeline;
    private int step;

    protected Animation(ViewContainer timeline)
    {
        this.timeline = timeline;
    }

    public abstract int getLength();

    /**
     * Shows what the animation looks like at step.
     */
    protected abstract void showStep(int step);

    /**
     * Plays the animation from its first step on its own timeline, or on host when it has none.
     */
    public void start(ViewContainer host)
    {
        if (this.timeline == null)
        {
            this.timeline = host;
        }
        start();
    }

    public void start()
    {
        this.step = 0;
        this.timeline.showView(this);
    }

    public void stop()
    {
        this.timeline.removeView(this);
    }

    public boolean tick()
    {
        if (this.step < getLength())
        {
            showStep(this.step++);
        }
        return this.step < getLength();
    }
}
