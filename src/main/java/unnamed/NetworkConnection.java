package unnamed;

/**
 * The player's network connection as the title sees it: there is one while the title has a
 * BD-Live server to reach.
 */
class NetworkConnection
{
    private static final NetworkConnection connection = new NetworkConnection();

    static NetworkConnection getInstance()
    {
        return connection;
    }

    boolean isConnected()
    {
        return PlaybackEngine.getBdLiveHost() != null;
    }
}
