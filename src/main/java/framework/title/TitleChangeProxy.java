package framework.title;

import com.lormevio.bluray.msg.MessageQueue;

import java.rmi.RemoteException;

import unnamed.TitleChangeMessage;

/**
 * TitleChangeProxy
 * 
 * Proxy that forwards title change notifications
 * to the XLet Message Queue.
 */
public class TitleChangeProxy implements TitleChangeHandler
{
   //---------------------------------------------------
   //  Member Variables
   private static final Object lock = new Object();
   private final MessageQueue messageQueue;

   /** Time in milliseconds to wait per attempt */
   private static final long LOCKOUT_ERROR_TIME_TO_WAIT = 2000L;
   
   /** Number of times to retry before giving up on waiting */
   private static final int NUMBER_OF_TIMES_TO_RETRY = 5;

   //---------------------------------------------------
   /**
    * Constructor
    * 
    * @param messageQueue messageQueue reference to post messages to
    */
   public TitleChangeProxy(MessageQueue messageQueue)
   {
      this.messageQueue = messageQueue;
   }

   //---------------------------------------------------
   /**
    * titleStarted
    * 
    * Callback invoked when a title is started.
    * 
    * @param titleNumber title that has been started
    * @throws RemoteException in the event of an IXC communication error
    */
   public void titleStarted(int titleNumber)
      throws RemoteException
   {
      // Start notifications are posted without waiting for acknowledgement, unlike titleDestroyed.
      messageQueue.postMessage(
         new TitleChangeMessage(
            0, titleNumber));
   }

   //---------------------------------------------------
   /**
    * titleDestroyed
    * 
    * Callback invoked when a title is ending.
    * 
    * @param titleNumber title that is ending
    * @throws RemoteException in the event of an IXC communication error
    */
   public void titleDestroyed(int titleNumber)
      throws RemoteException
   {
      // The caller is blocked until the xlet acknowledges this message, for at most 5 × 2000 ms =
      // 10 s.
      TitleChangeMessage message =
         new TitleChangeMessage(1, titleNumber);

      messageQueue.postMessage(message);

      // Allow the xlet to process the message and wait to be
      // notified that its been acknowledged

      // Check for the acknowledged flag, giving up after a bounded number of waits
      try
      {
         // An interrupt ends the wait quietly, and the method returns without confirming
         // acknowledgement.
         synchronized (lock)
         {
            int ct = 0;
            
            // The flag is checked again after each wait, so a notify on getLock() ends the wait
            // early; every wakeup, including a timeout, uses one of the five attempts.
            while (!message.isAcknowledged() && ct < NUMBER_OF_TIMES_TO_RETRY)
            {
               lock.wait(LOCKOUT_ERROR_TIME_TO_WAIT);
               ct++;
            }
         }
      }
      catch (InterruptedException ignore) {}
   }

   //---------------------------------------------------
   /**
    * getLock
    * 
    * @return the lock used to wait for
    *    an acknowledgement from the xlet.
    */
   public static Object getLock()
   {
      // The lock is static, so it is shared by every instance; whatever acknowledges the message
      // must notify on this object.
      return lock;
   }
}
