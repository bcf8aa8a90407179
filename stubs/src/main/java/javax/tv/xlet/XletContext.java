package javax.tv.xlet;

/**
 * Stand-in for the player's javax.tv.xlet.XletContext: the properties an xlet reads from it.
 */
public interface XletContext
{
   Object getXletProperty(String key);
}
