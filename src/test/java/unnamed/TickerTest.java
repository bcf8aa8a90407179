package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Scanner;

import org.havi.ui.HSceneFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import stubs.BdLiveServer;
import stubs.Launcher;
import title.AfterXletUSA;

/** The BD-Live ticker: the sample feeds downloaded from the stand-in server and shown over the menus. */
public class TickerTest
{
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   private HttpServer server;
   private FeedLoader feeds;

   @Before
   public void startServer() throws Exception
   {
      Launcher.setUpPlayer();
      server = BdLiveServer.start(folder.getRoot(), 0);
      String host = "localhost:" + server.getAddress().getPort();
      // The sample documents link to each other at localhost:8088.
      String[] names = {"mfeed.xml", "guide.xml", "content.xml", "usage.xml"};
      for (int i = 0; i < names.length; i++)
      {
         String sample = new Scanner(new File("server", names[i]), "UTF-8").useDelimiter("\\A").next();
         FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), names[i]));
         out.write(sample.replace("localhost:8088", host).getBytes("UTF-8"));
         out.close();
      }
      feeds = new FeedLoader(host, new HttpSession()
      {
         public void checkEnabled()
         {
         }
      });
   }

   @After
   public void stopServer()
   {
      server.stop(0);
   }

   private static WidgetLoader show(PlaylistHost feeds) throws Exception
   {
      WidgetLoader ticker = new WidgetLoader(new AppContext(HSceneFactory.getInstance().getDefaultHScene()), feeds, new AfterXletUSA());
      ticker.start();
      ticker.applyWidgets();
      ticker.startNavigator();
      return ticker;
   }

   @Test
   public void theTitleDownloadsTheFeedAndTheTickerShowsItsFirstItem() throws Exception
   {
      assertTrue(feeds.download());
      ScrollingText text = (ScrollingText) show(feeds).getWidget(3).find("textScroll");
      // The sequel's window opens in 2031, so the premiere is the only item.
      assertEquals("Cast & crew at the premiere \u2663", text.getText());
      assertEquals(2, feeds.getPlaylistInfo().getEntry(0).getAmountViewed());
   }

   @Test
   public void withTheServerStoppedTheDownloadFails() throws Exception
   {
      server.stop(0);
      try
      {
         feeds.download();
         fail();
      }
      catch (Exception expected)
      {
      }
   }

   @Test
   public void onceAnItemHasScrolledOutTheNextShowsAndAfterTheLastTheFirst() throws Exception
   {
      feeds.getPlaylistInfo().addEntry().setTitle("One");
      feeds.getPlaylistInfo().addEntry().setTitle("Two");
      WidgetLoader ticker = show(feeds);
      ScrollingText text = (ScrollingText) ticker.getWidget(3).find("textScroll");
      String[] shown = {"One", "Two", "One"};
      for (int i = 1; i < shown.length; i++)
      {
         for (int tick = 0; tick < 1000 && text.getText().equals(shown[i - 1]); tick++)
         {
            ticker.getNavigator().tick();
         }
         assertEquals(shown[i], text.getText());
      }
   }
}
