package unnamed;

/**
 * The log of the title's traffic with its servers, kept on the debug log.
 */
public class ServerLog
{
    /** The level the server traffic is logged at. */
    private static final int LEVEL = 400;

    public static void log(String message, int level)
    {
        DebugLog.log(level, message);
    }

    public static void log(Throwable t)
    {
        logException(t, true);
    }

    /**
     * A failure in the traffic; trace adds its stack trace.
     */
    public static void logException(Throwable t, boolean trace)
    {
        if (trace)
        {
            DebugLog.log(LEVEL, "Server traffic failed", t);
        }
        else
        {
            DebugLog.log(LEVEL, "Server traffic failed: " + t);
        }
    }
}
