package com.lormevio.bluray.msg;

/**
 * A unit of work posted to a MessageQueue and dispatched later on the queue's own thread.
 */
public interface Message
{
   public void dispatch() throws InterruptedException;
}
