package unnamed;

/**
 * A timed step of the engine's first play: start runs the step's start and, once the time it
 * schedules is up, finish has the engine play the previews.
 */
public abstract class StartupStep
{
    protected PlaybackEngine engine;

    public StartupStep(PlaybackEngine engine)
    {
        this.engine = engine;
    }

    public void start()
    {
        startAnimation();
    }

    protected abstract void startAnimation();

    void finish()
    {
        this.engine.playPreviews();
    }
}
