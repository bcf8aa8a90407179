/*
 * Receives bootloader state callbacks through IXC under the name "BootloaderListener" and turns
 * each one into a BootloaderStateMessage posted on the given message queue. bindListener and
 * unbindListener set the bound flag only when the registry call succeeds, so isBound reports the
 * outcome of the last successful call.
 */
package com.lormevio.bluray.universal.bootloader;

import com.lormevio.bdlive.BootloaderListener;
import com.lormevio.bluray.msg.MessageQueue;

import java.rmi.RemoteException;

import javax.tv.xlet.XletContext;

import org.dvb.io.ixc.IxcRegistry;

import unnamed.BootloaderStateMessage;
import unnamed.DebugLog;
import unnamed.PlaybackEngine;

public class BootloaderProxy implements BootloaderListener
{
  //---------------------------------------------------
  private XletContext xletContext;
  private MessageQueue messageQueue;
  private PlaybackEngine bootloader;
  private boolean listenerBound = false;

  //---------------------------------------------------
  public BootloaderProxy(XletContext xletContext, MessageQueue messageQueue)
  {
    this.xletContext = xletContext;
    this.messageQueue = messageQueue;
    // The message queue passed in must also be a PlaybackEngine, or construction throws
    // ClassCastException. getBootloader returns this same object.
    this.bootloader = (PlaybackEngine) messageQueue;
  }

  //---------------------------------------------------
  public void bindListener()
  {
    try
    {
      IxcRegistry.bind(xletContext, "BootloaderListener", this);
      // The flag is set only after bind returns, so a failed bind leaves isBound false.
      listenerBound = true;
      DebugLog.log(1, "BootloaderProxy - binded successfully");
    }
    catch (Exception e)
    {
      DebugLog.log(1, "Exception binding remote bootloader listener", e);
    }
  }

  //---------------------------------------------------
  public void unbindListener()
  {
    try
    {
      IxcRegistry.unbind(xletContext, "BootloaderListener");
      listenerBound = false;
      DebugLog.log(1, "BootloaderProxy - unbinded successfully");
    }
    catch (Exception e)
    {
      DebugLog.log(1, "Exception unbinding remote bootloader listener", e);
    }
  }

  //---------------------------------------------------
  public void onBootloaderState(int state)
    throws RemoteException
  {
    DebugLog.log(2, "BootloaderProxy - onBootloaderState - postMessage - state = " + state);
    // The proxy passes itself as the message's first argument, and the state value is forwarded
    // unchanged.
    messageQueue.postMessage(new BootloaderStateMessage(this, state));
  }

  //---------------------------------------------------
  public boolean isBound()
  {
    return listenerBound;
  }

  //---------------------------------------------------
  public static PlaybackEngine getBootloader(BootloaderProxy bootloaderProxy)
  {
    return bootloaderProxy.bootloader;
  }
}
