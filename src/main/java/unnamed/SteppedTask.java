package unnamed;

/**
 * A task on a ViewContainer's clock. Its steps come at the given times, in milliseconds after it
 * starts. While it runs, each frame tells it how many steps are still to come; it ends once none
 * is.
 */
public abstract class SteppedTask implements View
{
    protected final ViewContainer timeline;
    private final int[] times;
    private long startTime;

    protected SteppedTask(ViewContainer timeline, int[] times)
    {
        this.timeline = timeline;
        this.times = times;
    }

    /**
     * Runs the task from its start, the first time or again.
     */
    public void start()
    {
        this.startTime = System.currentTimeMillis();
        this.timeline.showView(this);
    }

    public void stop()
    {
        this.timeline.removeView(this);
    }

    public boolean tick()
    {
        long elapsed = System.currentTimeMillis() - this.startTime;
        int left = 0;
        for (int i = 0; i < this.times.length; i++)
        {
            if (elapsed < this.times[i])
            {
                left++;
            }
        }
        onStep(left);
        return left > 0 && this.timeline.containsView(this);
    }

    /**
     * A frame of the task, with index steps still to come.
     */
    protected abstract void onStep(int index);
}
