package framework.title;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * What the title offers over IXC, as "TitleChangeHandler", to hear that a title of the disc has
 * started or is ending. titleDestroyed returns once the title has acted on it.
 */
public interface TitleChangeHandler extends Remote
{
   public void titleStarted(int titleNumber) throws RemoteException;

   public void titleDestroyed(int titleNumber) throws RemoteException;
}
