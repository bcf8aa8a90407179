package unnamed;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

/**
 * Base of the title's xlets: keeps the XletContext that the player hands to initXlet.
 */
public class BaseXlet implements Xlet
{
   protected XletContext context;

   public void initXlet(XletContext context) throws XletStateChangeException
   {
      this.context = context;
   }

   public void startXlet() throws XletStateChangeException
   {
   }

   public void destroyXlet(boolean unconditional) throws XletStateChangeException
   {
   }
}
