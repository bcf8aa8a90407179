package com.lormevio.bluray.msg;

/**
 * Takes messages from any thread and dispatches them, in order, on one thread.
 */
public interface MessageQueue
{
   public void postMessage(Message message);
}
