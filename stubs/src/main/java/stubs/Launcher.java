package stubs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

/**
 * Stand-in for the Blu-ray player's application manager: it starts the xlets named on the command
 * line the way a player does and destroys them when the program is closed.
 *
 * Every xlet gets organisation id "1" and application ids "1", "2", ... in the order given, so an
 * xlet finds another's objects in IxcRegistry under "/1/<app id>/<name>".
 * dvb.persistent.root defaults to the folder "persistent" and bluray.vfs.root to the folder "disc",
 * both under the working directory; -D settings override them.
 */
public class Launcher
{
   public static final String ORG_ID = "1";

   private static final List started = new ArrayList();

   public static void main(String[] args) throws Exception
   {
      if (args.length == 0)
      {
         System.err.println("usage: Launcher <xlet class> [<xlet class> ...]");
         System.exit(2);
      }
      setUpPlayer();
      Runtime.getRuntime().addShutdownHook(new Thread()
      {
         public void run()
         {
            destroyAll();
         }
      });
      for (int i = 0; i < args.length; i++)
      {
         start(args[i], String.valueOf(i + 1));
      }
      // The player runs until it is closed; the shutdown hook then destroys the xlets.
      Thread.currentThread().join();
   }

   /** Sets the system properties a player sets before any xlet runs. */
   public static void setUpPlayer()
   {
      File persistent = new File(System.getProperty("dvb.persistent.root", "persistent"));
      persistent.mkdirs();
      System.setProperty("dvb.persistent.root", persistent.getAbsolutePath());
      System.setProperty("bluray.vfs.root", new File(System.getProperty("bluray.vfs.root", "disc")).getAbsolutePath());
   }

   /**
    * Loads, initialises and starts one xlet under the given application id, with its persistent
    * storage folder "<dvb.persistent.root>/<org id>/<app id>" made as a player makes it.
    */
   public static Xlet start(String className, String appId) throws Exception
   {
      new File(System.getProperty("dvb.persistent.root"), ORG_ID + File.separator + appId).mkdirs();
      Xlet xlet = (Xlet) Class.forName(className).newInstance();
      XletContext context = new PlayerXletContext(ORG_ID, appId);
      xlet.initXlet(context);
      xlet.startXlet();
      synchronized (started)
      {
         started.add(xlet);
      }
      return xlet;
   }

   /** Destroys the started xlets, the last started first, as the player does when it closes. */
   public static void destroyAll()
   {
      synchronized (started)
      {
         for (int i = started.size() - 1; i >= 0; i--)
         {
            try
            {
               ((Xlet) started.get(i)).destroyXlet(true);
            }
            catch (Exception e)
            {
               e.printStackTrace();
            }
         }
         started.clear();
      }
   }
}
