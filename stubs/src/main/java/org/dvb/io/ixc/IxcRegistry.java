package org.dvb.io.ixc;

import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.Remote;
import java.util.HashMap;
import java.util.Map;

import javax.tv.xlet.XletContext;

/**
 * Stand-in for the player's inter-xlet communication registry: an in-process table of the
 * objects that xlets bind, named "/<dvb.org.id>/<dvb.app.id>/<name>" as on a player.
 */
public class IxcRegistry
{
   private static final Map bound = new HashMap();

   private static String path(XletContext xc, String name)
   {
      return "/" + xc.getXletProperty("dvb.org.id") + "/" + xc.getXletProperty("dvb.app.id") + "/" + name;
   }

   public static void bind(XletContext xc, String name, Remote obj) throws AlreadyBoundException
   {
      String path = path(xc, name);
      synchronized (bound)
      {
         if (bound.containsKey(path))
         {
            throw new AlreadyBoundException(path);
         }
         bound.put(path, obj);
      }
   }

   public static void unbind(XletContext xc, String name) throws NotBoundException
   {
      String path = path(xc, name);
      synchronized (bound)
      {
         if (bound.remove(path) == null)
         {
            throw new NotBoundException(path);
         }
      }
   }

   /** Looks up an object by its full path, "/<org id>/<app id>/<name>". */
   public static Remote lookup(XletContext xc, String path) throws NotBoundException
   {
      synchronized (bound)
      {
         Remote obj = (Remote) bound.get(path);
         if (obj == null)
         {
            throw new NotBoundException(path);
         }
         return obj;
      }
   }
}
