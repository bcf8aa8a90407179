package unnamed;

/**
 * Knows the playback screen whose idle timer runs, so that the timer can be held while playback
 * is paused at the end of the title.
 */
public class IdleMonitor
{
    private static IdleTimeoutScreen screen;

    public static void register(IdleTimeoutScreen idleScreen)
    {
        screen = idleScreen;
    }

    /** Stops the idle timer of the registered screen. */
    public static void suspend()
    {
        if (screen != null)
        {
            ((MenuStack) screen.getApp()).cancelTimer(screen);
        }
    }
}
