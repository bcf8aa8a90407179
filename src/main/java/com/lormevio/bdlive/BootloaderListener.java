package com.lormevio.bdlive;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * What the title offers over IXC, as "BootloaderListener", to hear how the bootloader goes: the
 * disc's first xlet, which loads the title and shows its own screen meanwhile. State 1: the
 * bootloader has finished and left the screen to the title; any other state: it is still at work
 * on its screen.
 */
public interface BootloaderListener extends Remote
{
   public void onBootloaderState(int state) throws RemoteException;
}
