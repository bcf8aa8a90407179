package unnamed;

/**
 * The screen's first task on its controller's thread, queued once the model is loaded and the
 * clock runs: it activates the screen.
 */
public class ScreenInitTask implements Runnable
{
    private final MenuScreen screen;

    public ScreenInitTask(MenuScreen screen)
    {
        this.screen = screen;
    }

    public void run()
    {
        this.screen.onActivate();
    }
}
