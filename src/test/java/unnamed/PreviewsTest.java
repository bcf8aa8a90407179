package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

import stubs.BdLiveServer;
import stubs.PlayerXletContext;
import title.AfterXletUSA;

/** First play's BD-Live previews, streamed from the stand-in server, and the streaming rules they rest on. */
public class PreviewsTest
{
   /**
    * The rule gives each test its own root folder and deletes it afterwards.
    */
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   private HttpServer server;
   private String base;
   /**
    * Holds everything printed during the test, so that logged() can search it.
    */
   private final ByteArrayOutputStream log = new ByteArrayOutputStream();
   private PrintStream console;
   private TitleRun run;
   private final HttpSession session = new HttpSession()
   {
      public void checkEnabled()
      {
      }
   };

   @Before
   public void startServer() throws Exception
   {
      // Port 0 lets the system pick a free port, which the next line reads back.
      server = BdLiveServer.start(folder.getRoot(), 0);
      String host = "localhost:" + server.getAddress().getPort();
      base = "http://" + host + "/";
      // The sample documents link to each other at localhost:8088.
      String[] names = {"previews.xml", "previews/list.xml", "previews/trailer-1.m2ts", "previews/trailer-2.m2ts", "tables/trailer.xml"};
      for (int i = 0; i < names.length; i++)
      {
         // The \A delimiter makes a single next() return the whole file, read from the working
         // directory's server folder, with the sample host replaced by this server's host.
         write(names[i], new Scanner(new File("server", names[i]), "UTF-8").useDelimiter("\\A").next().replace("localhost:8088", host));
      }
      System.setProperty("bdlive.host", host);
      System.setProperty("player.speed", "20");
      System.setProperty("dvb.persistent.root", folder.newFolder("persistent").getPath());
      console = System.out;
      // Each byte goes both to the log and to the real console, flushed automatically.
      System.setOut(new PrintStream(new OutputStream()
      {
         public void write(int b)
         {
            log.write(b);
            console.write(b);
         }
      }, true));
   }

   @After
   public void stop()
   {
      // run stays null in tests that never start a title.
      if (run != null)
      {
         run.stop();
      }
      // This stops immediately, even when the test has already stopped the server itself.
      server.stop(0);
      System.setOut(console);
      System.clearProperty("bdlive.host");
      System.clearProperty("player.speed");
   }

   private void write(String name, String text) throws IOException
   {
      File file = new File(folder.getRoot(), name);
      // Creates parent folders for nested names such as previews/list.xml.
      file.getParentFile().mkdirs();
      FileOutputStream out = new FileOutputStream(file);
      out.write(text.getBytes("UTF-8"));
      out.close();
   }

   /** Waits until the log holds the lines, in this order. */
   private boolean logged(final String[] lines) throws InterruptedException
   {
      return run.waitFor(new TitleRun.Check()
      {
         public boolean holds()
         {
            String text = log.toString();
            // Each search starts one character after the previous match, so a line listed twice
            // must appear twice, as "[player] playlist 90 starts" does.
            for (int i = 0, at = 0; i < lines.length; i++, at++)
            {
               at = text.indexOf(lines[i], at);
               if (at < 0)
               {
                  return false;
               }
            }
            return true;
         }
      }, 10000);
   }

   @Test
   public void firstPlayStreamsTheTwoSegmentsInOrderThenGoesOn() throws Exception
   {
      run = TitleRun.start();
      assertTrue(logged(new String[] {"[player] playlist 1 ends", "Got content list: trailer",
            "Previews - segment 11 of trailer plays from trailer-11", "[player] playlist 90 starts", "[player] playlist 90 ends",
            "Previews - segment 12 of trailer plays from trailer-12", "[player] playlist 90 starts", "[player] playlist 90 ends",
            "[player] playlist 20 starts"}));
   }

   @Test
   public void withTheServerStoppedFirstPlayGoesOnWithoutPreviews() throws Exception
   {
      server.stop(0);
      run = TitleRun.start();
      assertTrue(logged(new String[] {"[player] playlist 1 ends", "Previews - unnamed.ContentFetchException", "[player] playlist 20 starts"}));
      // With the server down, the preview playlist 90 must never be played.
      assertFalse(log.toString().contains("playlist 90"));
   }

   private PreRollStage stage(File cache) throws Throwable
   {
      // The title is created and given a context but not started; it only serves the stage.
      MenuStack title = new AfterXletUSA();
      title.context = new PlayerXletContext("1", "1");
      return new PreRollStage(title, base, cache, session);
   }

   private ContentList contents() throws Exception
   {
      GuideHandler list = new GuideHandler();
      list.loadGuide(base + "previews/list.xml");
      return list.getModules();
   }

   private void table(int playlistId) throws IOException
   {
      // Two variants: rate 0 has segments at offsets 11 and 12, and rate 1000 has segments at 21
      // and 22; the stream is tagged with the playlist id given.
      write("tables/trailer.xml", "<stream playlistId=\"" + playlistId + "\"><variant rate=\"0\">"
            + "<segment offset=\"11\" uri=\"a1\"/><segment offset=\"12\" uri=\"a2\"/></variant><variant rate=\"1000\">"
            + "<segment offset=\"21\" uri=\"b1\"/><segment offset=\"22\" uri=\"b2\"/></variant></stream>");
   }

   @Test
   public void theStreamSwitchesVariantWhenTheRateHasDoubledOrHalvedAndTheServerNamesAnotherOffset() throws Throwable
   {
      table(90);
      final ContentItem item = new ContentItem(contents().get(0), session);
      MenuEvent controller = new MenuEvent(stage(folder.newFolder("cache")))
      {
         public ContentItem getCurrentItem()
         {
            return item;
         }

         void buffer(BaseStreamTask task)
         {
         }
      };
      PlaylistSwitchController task = new PlaylistSwitchController(controller, new StreamService(base, session), null,
            new StreamContext(null, null, item, LayoutOption.DEFAULT, 0));
      task.execute();
      // execute starts on the first variant's first segment, at offset 11.
      assertEquals(11, task.getCurrentEntry().getOffset());
      // Rates given: the server names the faster variant's segment at the same place.
      controller.dispatch(task, new ContentRange(1500, 1500));
      assertEquals(21, task.getCurrentEntry().getOffset());
      assertEquals(22, task.next().getOffset());
      // Not halved since the switch: the server is not asked, though it would name the slower variant.
      controller.dispatch(task, new ContentRange(800, 800));
      // 800 is more than half of 1500, so no switch is made and the current segment stays 22.
      assertEquals(22, task.getCurrentEntry().getOffset());
      controller.dispatch(task, new ContentRange(700, 700));
      // 700 is below half of 1500, so the slower variant's segment at the same place, 12, is
      // taken.
      assertEquals(12, task.getCurrentEntry().getOffset());
      // An answer for another playlist is ignored.
      table(91);
      controller.dispatch(task, new ContentRange(1500, 1500));
      assertEquals(12, task.getCurrentEntry().getOffset());
   }

   @Test(timeout = 5000)
   public void aChunkThatCannotBeWrittenReachesTheHandlerWhichGivesTheContentUp() throws Throwable
   {
      final Object[] reported = new Object[2];
      // The cache's parent is an ordinary file, so the cache cannot be created and writing a chunk
      // fails with an IOException.
      MenuEvent controller = new MenuEvent(stage(new File(folder.newFile("blocked"), "cache")))
      {
         public void logError(int chunk, Throwable cause)
         {
            reported[0] = Integer.valueOf(chunk);
            reported[1] = cause;
            super.logError(chunk, cause);
         }
      };
      new PreRollSession(null, contents()).queue(controller, session);
      // It returns once the content is given up.
      controller.run();
      // The failure is reported for chunk 0, the first chunk.
      assertEquals(Integer.valueOf(0), reported[0]);
      assertTrue(reported[1] instanceof IOException);
   }
}
