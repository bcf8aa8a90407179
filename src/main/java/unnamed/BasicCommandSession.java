package unnamed;

/**
 * A command session of one screen on the title's host, numbered by the screen.
 */
public class BasicCommandSession implements CommandSession
{
    private final AppContext host;
    private final Screen origin;
    private final int sessionId;

    public BasicCommandSession(AppContext host, Screen origin, int sessionId)
    {
        this.host = host;
        this.origin = origin;
        this.sessionId = sessionId;
    }

    public String toString()
    {
        return "session " + this.sessionId + " of " + this.origin + " on " + this.host;
    }
}
