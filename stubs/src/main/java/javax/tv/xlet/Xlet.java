package javax.tv.xlet;

/**
 * Stand-in for the player's javax.tv.xlet.Xlet: the life-cycle calls the launcher makes.
 */
public interface Xlet
{
   void initXlet(XletContext context) throws XletStateChangeException;

   void startXlet() throws XletStateChangeException;

   void destroyXlet(boolean unconditional) throws XletStateChangeException;
}
