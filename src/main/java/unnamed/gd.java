package unnamed;

/**
 * The player's network connection as the title sees it: there is one while the title has a
 * BD-Live server to reach.
 */
class gd
{
    private static final gd connection = new gd();

    static gd a()
    {
        return connection;
    }

    boolean x()
    {
        return PlaybackEngine.getBdLiveHost() != null;
    }
}
