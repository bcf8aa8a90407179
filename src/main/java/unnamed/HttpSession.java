package unnamed;

/**
 * The title's network session, handed to everything that reaches the BD-Live server. checkEnabled
 * runs before each request.
 */
public interface HttpSession {
    void checkEnabled();
}
