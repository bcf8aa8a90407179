package unnamed;

/**
 * A timed step of the engine's first play: start runs the step's start and, once the time it
 * schedules is up, finish has the engine play the previews.
 */
public abstract class ge
{
    protected PlaybackEngine a;

    public ge(PlaybackEngine engine)
    {
        this.a = engine;
    }

    public void start()
    {
        startAnimation();
    }

    protected abstract void startAnimation();

    void finish()
    {
        this.a.playPreviews();
    }
}
