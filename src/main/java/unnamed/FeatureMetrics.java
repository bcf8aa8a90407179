package unnamed;

/**
 * The feature's viewing statistics: its start, stop and pauses and the streams it played with,
 * reported through the engine's tracker as "Feature" events naming what happened and to what.
 */
public class FeatureMetrics
{
    public static void sendStartEvent(PlaybackEngine engine, String name)
    {
        engine.getTracker().logFull("Feature", "Start", name, -1);
    }

    public static void sendStopEvent(PlaybackEngine engine, String name)
    {
        engine.getTracker().logFull("Feature", "Stop", name, -1);
    }

    /**
     * seconds: how long the pause lasted.
     */
    public static void sendPauseEvent(PlaybackEngine engine, String name, int seconds)
    {
        engine.getTracker().logFull("Feature", "Pause", name, seconds);
    }

    public static void sendSubtitleEvent(PlaybackEngine engine, String name)
    {
        engine.getTracker().logFull("Feature", "Subtitle", name, -1);
    }
}
