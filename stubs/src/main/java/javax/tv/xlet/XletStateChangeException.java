/*
 * Checked exception, with or without a message, that the Xlet life-cycle calls may throw.
 */
package javax.tv.xlet;

/**
 * Stand-in for the player's javax.tv.xlet.XletStateChangeException.
 */
public class XletStateChangeException extends Exception
{
   public XletStateChangeException()
   {
   }

   public XletStateChangeException(String message)
   {
      super(message);
   }
}
