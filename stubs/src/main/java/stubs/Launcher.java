package stubs;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.Timer;

import javax.media.PackageManager;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * Stand-in for the Blu-ray player's application manager: it starts the xlets named on the command
 * line the way a player does and destroys them when the program is closed.
 *
 * Every xlet gets organisation id "1" and application ids "1", "2", ... in the order given, so an
 * xlet finds another's objects in IxcRegistry under "/1/<app id>/<name>".
 * dvb.persistent.root defaults to the folder "persistent" and bluray.vfs.root to the folder "disc",
 * both under the working directory; -D settings override them.
 * With a display, the scene is shown in a window at half size, and the keyboard stands in for the
 * remote: its keys go to the scene's key listeners, F1 as the remote's POP-UP MENU key.
 * The line "restart" on standard input starts the disc's titles again, as a player does when the
 * viewer stops the disc and plays it again: the xlets are destroyed and started anew, while the
 * player's registers keep their values.
 */
public class Launcher
{
   public static final String ORG_ID = "1";

   /** The remote's POP-UP MENU key code, which a keyboard lacks. */
   private static final int VK_POPUP_MENU = 461;
   /** The remote's previous and next chapter keys (HRcEvent VK_TRACK_PREV, VK_TRACK_NEXT). */
   private static final int VK_TRACK_PREV = 424;
   private static final int VK_TRACK_NEXT = 425;

   private static final List started = new ArrayList();

   public static void main(String[] args) throws Exception
   {
      if (args.length == 0)
      {
         System.err.println("usage: Launcher <xlet class> [<xlet class> ...]");
         System.exit(2);
      }
      setUpPlayer();
      if (!GraphicsEnvironment.isHeadless())
      {
         showScene();
      }
      Runtime.getRuntime().addShutdownHook(new Thread()
      {
         public void run()
         {
            destroyAll();
         }
      });
      startAll(args);
      BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
      for (String line = input.readLine(); line != null; line = input.readLine())
      {
         if (line.trim().equals("restart"))
         {
            destroyAll();
            startAll(args);
         }
      }
      // The player runs until it is closed; the shutdown hook then destroys the xlets.
      Thread.currentThread().join();
   }

   private static void startAll(String[] classNames) throws Exception
   {
      for (int i = 0; i < classNames.length; i++)
      {
         start(classNames[i], String.valueOf(i + 1));
      }
   }

   private static Vector addPrefix(Vector prefixes)
   {
      if (!prefixes.contains("stubs"))
      {
         prefixes.addElement("stubs");
      }
      return prefixes;
   }

   /** Sets the system properties a player sets before any xlet runs, and its playback. */
   public static void setUpPlayer()
   {
      File persistent = new File(System.getProperty("dvb.persistent.root", "persistent"));
      persistent.mkdirs();
      System.setProperty("dvb.persistent.root", persistent.getAbsolutePath());
      System.setProperty("bluray.vfs.root", new File(System.getProperty("bluray.vfs.root", "disc")).getAbsolutePath());
      // bd:// locators reach the player's playback stand-ins, stubs.media.protocol.bd.DataSource
      // and stubs.media.content.bluray.Handler, through JMF's package prefixes.
      PackageManager.setProtocolPrefixList(addPrefix(PackageManager.getProtocolPrefixList()));
      PackageManager.setContentPrefixList(addPrefix(PackageManager.getContentPrefixList()));
      // PSR 31, the player's profile and version: a BD-Live (profile 2) player of version 3.0.
      RegisterAccess.getInstance().setPSR(31, 0x30300);
      // PSR 15, the player's audio capability: it plays each coding (LPCM, Dolby Digital Plus,
      // DTS-HD, Dolby Digital and Dolby lossless) in surround.
      RegisterAccess.getInstance().setPSR(15, 0xAAAA);
   }

   /**
    * The remote's key for a keyboard key: F1 is POP-UP MENU, Page Up and Page Down the previous
    * and next chapter keys; the arrows, Enter, Escape (the return key) and the digits are the same.
    */
   private static int remoteKey(int keyCode)
   {
      switch (keyCode)
      {
      case KeyEvent.VK_F1:
         return VK_POPUP_MENU;
      case KeyEvent.VK_PAGE_UP:
         return VK_TRACK_PREV;
      case KeyEvent.VK_PAGE_DOWN:
         return VK_TRACK_NEXT;
      default:
         return keyCode;
      }
   }

   /** Shows the scene in a window, refreshed 25 times a second, and routes the keyboard to it. */
   private static void showScene()
   {
      final HScene scene = HSceneFactory.getInstance().getDefaultHScene();
      Frame frame = new Frame("Blu-ray player");
      frame.setBackground(Color.BLACK);
      frame.add(scene);
      frame.addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            System.exit(0);
         }
      });
      KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher()
      {
         public boolean dispatchKeyEvent(KeyEvent e)
         {
            int code = remoteKey(e.getKeyCode());
            KeyEvent key = new KeyEvent(scene, e.getID(), e.getWhen(), e.getModifiers(), code, e.getKeyChar());
            KeyListener[] listeners = scene.getKeyListeners();
            for (int i = 0; i < listeners.length; i++)
            {
               if (key.getID() == KeyEvent.KEY_PRESSED)
               {
                  listeners[i].keyPressed(key);
               }
               else if (key.getID() == KeyEvent.KEY_RELEASED)
               {
                  listeners[i].keyReleased(key);
               }
               else
               {
                  listeners[i].keyTyped(key);
               }
            }
            return true;
         }
      });
      new Timer(40, new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            scene.repaint();
         }
      }).start();
      frame.setSize(960, 540);
      frame.setVisible(true);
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
