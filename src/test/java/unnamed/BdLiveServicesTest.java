/*
 * Runs the title's BD-Live clients against a local HTTP server that serves a temporary folder.
 * Before each test the server starts on a free port and its host:port goes into the bdlive.host
 * property; both are removed afterward. One test drives the running title into the feature and
 * polls the server's stats folder for the stored start event. The other tests call the stats
 * reporter, the dynamic menu loader and the rental host directly on documents written into that
 * folder.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Scanner;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import stubs.BdLiveServer;
import title.AfterXletUSA;

/** The BD-Live services the title reaches on the stand-in server: stats, dynamic menus, rentals. */
public class BdLiveServicesTest
{
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   private HttpServer server;
   private String host;
   private TitleRun run;
   /**
    * An HttpSession whose checkEnabled is empty, handed to every client these tests build
    * themselves.
    */
   private final HttpSession session = new HttpSession()
   {
      public void checkEnabled()
      {
      }
   };

   @Before
   public void startServer() throws Exception
   {
      // Port 0 lets the system pick a free port; the actual port is read back from the server's
      // address to form host.
      server = BdLiveServer.start(folder.getRoot(), 0);
      host = "localhost:" + server.getAddress().getPort();
      // Tracking is on while the title has a BD-Live server.
      System.setProperty("bdlive.host", host);
   }

   @After
   public void stopTitleAndServer()
   {
      // Only the feature test sets run, so the other tests have no title to stop.
      if (run != null)
      {
         run.stop();
      }
      server.stop(0);
      System.clearProperty("bdlive.host");
   }

   /**
    * Writes text as UTF-8 under the served folder, creating parent folders first, so the server
    * returns it at the same relative path.
    */
   private void write(String path, String text) throws Exception
   {
      File file = new File(folder.getRoot(), path);
      file.getParentFile().mkdirs();
      FileOutputStream out = new FileOutputStream(file);
      out.write(text.getBytes("UTF-8"));
      out.close();
   }

   @Test
   public void playingTheFeatureReportsItsStartToTheServerWhichStoresItForTheSession() throws Exception
   {
      final File stats = new File(folder.getRoot(), "stats");
      run = TitleRun.start();
      // The top menu's background plays to its end and starts again.
      final AudioState player = run.title.getController();
      // Both calls run while holding the title's monitor, so no code of the title synchronized on
      // that object runs between the menu switch and the seek.
      synchronized (run.title)
      {
         player.showTopMenu();
         // Seeking to 10 ms before the end lets the wait below see the wrap: stream 5 is active
         // again and its media time is back under one second.
         player.seek(player.getActiveStream().getItem().getDuration() - 10);
      }
      assertTrue(run.waitFor(new TitleRun.Check()
      {
         public boolean holds()
         {
            return player.getActiveStream() != null && player.getActiveStream().getId() == 5 && player.getMediaTime() < 1000;
         }
      }, 3000));
      // Play, the main menu's first item: the feature starts.
      run.press(KeyEvent.VK_ENTER);
      assertTrue(run.waitFor(new TitleRun.Check()
      {
         public boolean holds()
         {
            try
            {
               // The "\\A" delimiter makes next() return the whole first stats file. Until the
               // server stores one, listFiles gives null or an empty array; the exception that
               // follows counts as not stored yet.
               String events = new Scanner(stats.listFiles()[0], "UTF-8").useDelimiter("\\A").next();
               return events.indexOf("code=\"Feature\"") > 0 && events.indexOf("value=\"Start\"") > 0;
            }
            catch (Exception notStoredYet)
            {
               return false;
            }
         }
      }, 5000));
   }

   @Test
   public void aReportIsMarkedReportedWhenTheServerTakesItAndNotReportedWhenItTimesOut() throws Exception
   {
      // The third argument is 5000 here and 200 for the silent server below, which the test names
      // as the timeout; awaitReport gives the outcome as true or false.
      TrackerConfig config = new TrackerConfig(host, session, 5000);
      String report = "<api type=\"Stats\"><stats action=\"ReportStats\"><event code=\"c\"/></stats></api>";
      StatsReporter taken = new StatsReporter(new EventTracker("a", "1", config), config.getServiceUrl(), "s1", report, config);
      taken.start();
      assertTrue(taken.awaitReport());

      // A server that takes the connection and never answers.
      ServerSocket silent = new ServerSocket(0);
      TrackerConfig slow = new TrackerConfig("localhost:" + silent.getLocalPort(), session, 200);
      StatsReporter timedOut = new StatsReporter(new EventTracker("a", "1", slow), slow.getServiceUrl(), "s2", report, slow);
      timedOut.start();
      assertFalse(timedOut.awaitReport());
      silent.close();
   }

   @Test
   public void aDynamicMenusActionsRunInPriorityOrderAndAnUnknownOneIsReported() throws Exception
   {
      // Both resource entries share the id promo. Asked for ENGLISH, the loader must pick
      // promo.xml; the DEFAULT entry points at other.xml, which is never written.
      write("DynamicMenus/resources.xml", "<resources>"
         + "<resourceFile id=\"promo\" language=\"DEFAULT\" uri=\"http://" + host + "/DynamicMenus/other.xml\"/>"
         + "<resourceFile id=\"promo\" language=\"ENGLISH\" uri=\"http://" + host + "/DynamicMenus/promo.xml\"/>"
         + "</resources>");
      write("DynamicMenus/promo.xml", "<menu><action type=\"Offset\" x=\"10\" y=\"20\"/><action type=\"Select\" index=\"2\"/>"
         + "<action type=\"Rewind\"/><action type=\"GprWrite\" register=\"120\" value=\"7\"/></menu>");
      final ArrayList calls = new ArrayList();
      // The proxy records each EventListener call as its method name plus its argument list, so
      // the order in which the actions fired is checked as one string.
      EventListener listener = (EventListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
         new Class[] {EventListener.class}, new java.lang.reflect.InvocationHandler()
         {
            public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args)
            {
               calls.add(method.getName() + java.util.Arrays.asList(args));
               return null;
            }
         });
      // System.out is swapped for a buffer to catch the loader's message about the Rewind action;
      // the finally block restores it even if loading throws.
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true));
      try
      {
         new DynamicMenuLoader(new AfterXletUSA(), session).loadMenu("promo", Language.ENGLISH).run(listener);
      }
      finally
      {
         System.setOut(out);
      }
      // The offset comes first in the menu, but its priority puts it last.
      assertEquals("[onSelect[2], onResize[10, 20]]", calls.toString());
      // The GprWrite action in promo.xml sets general purpose register 120 to 7.
      assertEquals(7, RegisterAccess.getInstance().getGPR(120));
      assertTrue(printed.toString().indexOf("Unsupported Action Received: Rewind") >= 0);
   }

   @Test
   public void anExpiredRentalIsRefusedAndARunningOnePlays() throws Exception
   {
      // The expired document uses the tag "Rental" and the running one "rental", so both spellings
      // are read; one date lies in the past and the other far ahead.
      write("expired.xml", "<title><Rental>2020-01-01 00:00:00</Rental></title>");
      write("running.xml", "<title><rental>2099-01-01 00:00:00</rental></title>");
      RentalHost expired = new RentalHost();
      expired.load("http://" + host + "/expired.xml");
      assertFalse(expired.isPlayable());
      RentalHost running = new RentalHost();
      running.load("http://" + host + "/running.xml");
      assertTrue(running.isPlayable());
   }
}
