package unnamed;

/**
 * The title's optional features, as its settings give them. Tracking (viewing statistics
 * reported to the BD-Live server) needs a server: it is on while the setting bdlive.host names
 * one.
 */
public class FeatureFlags
{
    private static final FeatureFlags instance = new FeatureFlags();

    public static FeatureFlags getInstance()
    {
        return instance;
    }

    public boolean isTrackingEnabled()
    {
        return PlaybackEngine.getBdLiveHost() != null;
    }
}
