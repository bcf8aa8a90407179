package unnamed;

/**
 * Where and how the title's viewing statistics are reported: the BD-Live server's host (host:port),
 * the network session each report checks, and how long the server has to take a report.
 */
public class TrackerConfig
{
    private final String host;
    private final HttpSession session;
    private final long timeout;

    public TrackerConfig(String host, HttpSession session, long timeoutMillis)
    {
        this.host = host;
        this.session = session;
        this.timeout = timeoutMillis;
    }

    public String getServiceUrl()
    {
        return "http://" + host + "/BDLiveServices/service.asmx/StatsAPI";
    }

    public HttpSession getSession()
    {
        return session;
    }

    public long getTimeout()
    {
        return timeout;
    }
}
