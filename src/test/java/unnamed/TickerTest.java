/*
 * Tests the BD-Live ticker against a local HTTP server that serves copies of the sample feeds from
 * a temporary folder. Before each test the copies' links are rewritten to the server's real port
 * and the title is pointed at it. Two tests run the whole title, one with the server up and one
 * with it stopped. The third builds a ticker on its own and steps it by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Scanner;

import org.havi.ui.HSceneFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import stubs.BdLiveServer;
import title.AfterXletUSA;

/** The BD-Live ticker: the title downloads the sample feeds from the stand-in server and shows them over the menus. */
public class TickerTest
{
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   private HttpServer server;
   private TitleRun run;

   @Before
   public void startServer() throws Exception
   {
      // Port 0 lets the system pick a free port, read back on the next line.
      server = BdLiveServer.start(folder.getRoot(), 0);
      String host = "localhost:" + server.getAddress().getPort();
      // The sample documents link to each other at localhost:8088.
      String[] names = {"mfeed.xml", "guide.xml", "content.xml", "usage.xml"};
      for (int i = 0; i < names.length; i++)
      {
         // The \A delimiter makes the whole file one token, so next() returns all of it.
         String sample = new Scanner(new File("server", names[i]), "UTF-8").useDelimiter("\\A").next();
         FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), names[i]));
         out.write(sample.replace("localhost:8088", host).getBytes("UTF-8"));
         out.close();
      }
      // Set before any test calls TitleRun.start, and cleared afterwards so later test classes do
      // not see it.
      System.setProperty("bdlive.host", host);
   }

   @After
   public void stopTitleAndServer()
   {
      // A test can fail before it starts the title, leaving run null.
      if (run != null)
      {
         run.stop();
      }
      server.stop(0);
      System.clearProperty("bdlive.host");
   }

   private WidgetLoader ticker()
   {
      return ((PlaybackEngine) run.title).ticker;
   }

   @Test
   public void theTitleDownloadsTheFeedAndTheTickerShowsItsFirstItemOverTheMenus() throws Exception
   {
      run = TitleRun.start();
      assertTrue(run.waitFor(new TitleRun.Check()
      {
         public boolean holds()
         {
            // The ticker field stays null until the feed has arrived, so this waits up to 5 s for
            // it.
            return ticker() != null;
         }
      }, 5000));
      // The sequel's window opens in 2031, so the premiere is the only item.
      assertEquals("Cast & crew at the premiere \u2663", ((ScrollingText) ticker().getWidget(3).find("textScroll")).getText());
      // The ticker does not take focus, so the main menu still leads.
      assertSame(run.title.mainMenu, run.title.getFirstButton());
   }

   @Test
   public void withTheServerStoppedTheTitleGoesOnWithoutTheTicker() throws Exception
   {
      // Stopped before the title starts, so every download fails.
      server.stop(0);
      run = TitleRun.start();
      // Waits, at most 5 s each, for any thread named FeedLoader, so the failed download has run
      // its course before the checks.
      for (Iterator threads = Thread.getAllStackTraces().keySet().iterator(); threads.hasNext();)
      {
         Thread thread = (Thread) threads.next();
         if (thread.getName().equals("FeedLoader"))
         {
            thread.join(5000);
         }
      }
      run.press(KeyEvent.VK_DOWN);
      // Keys still move the menu's focus after the failure.
      assertEquals(1, ((PageNavigator) run.title.mainMenu).getFocusedIndex());
      assertNull(ticker());
   }

   @Test
   public void onceAnItemHasScrolledOutTheNextShowsAndAfterTheLastTheFirst() throws Exception
   {
      // No server is involved: the two entries are added by hand.
      FeedLoader feeds = new FeedLoader("localhost", null);
      feeds.getPlaylistInfo().addEntry().setTitle("One");
      feeds.getPlaylistInfo().addEntry().setTitle("Two");
      WidgetLoader ticker = new WidgetLoader(new AppContext(HSceneFactory.getInstance().getDefaultHScene()), feeds, new AfterXletUSA());
      ticker.start();
      ticker.applyWidgets();
      ticker.startNavigator();
      ScrollingText text = (ScrollingText) ticker.getWidget(3).find("textScroll");
      String[] shown = {"One", "Two", "One"};
      for (int i = 1; i < shown.length; i++)
      {
         // At most 1000 ticks, so a ticker that never moves fails the assertion below instead of
         // hanging.
         for (int tick = 0; tick < 1000 && text.getText().equals(shown[i - 1]); tick++)
         {
            ticker.getNavigator().tick();
         }
         assertEquals(shown[i], text.getText());
      }
   }
}
