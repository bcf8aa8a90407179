package com.lormevio.bluray.data;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * File storage that an xlet offers other xlets over IXC: setFile writes a file (null contents
 * delete it) and getFile reads one back.
 */
public interface DataIO extends Remote
{
   public void setFile(String fileName, byte[] contents) throws RemoteException;

   public byte[] getFile(String fileName) throws RemoteException;
}
