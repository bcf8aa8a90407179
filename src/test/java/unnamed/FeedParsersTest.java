/*
 * Parses documents under /bdlive on the test classpath with the BD-Live feed handlers, through
 * XmlParser or GuideHandler.loadGuide, and checks what each kept. parseContentFeed builds a
 * FeedInfo through ContentMetadataHandler, and several tests start from its result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;

/** The BD-Live feed parsers, each reading a document through XmlParser as the title does. */
public class FeedParsersTest
{
   private static URL doc(String name)
   {
      // getResource returns null when the named file is absent from the classpath.
      return FeedParsersTest.class.getResource("/bdlive/" + name);
   }

   private static FeedInfo parseContentFeed() throws Exception
   {
      final FeedInfo info = new FeedInfo();
      // The host hands the handler the local info and ignores setContentWidgetEnabled, so after
      // the parse info holds every entry read.
      XmlParser.parse(doc("content.xml"), new ContentMetadataHandler(new PlaylistHost()
      {
         public FeedInfo getPlaylistInfo()
         {
            return info;
         }

         public void setContentWidgetEnabled(String value)
         {
         }
      }));
      return info;
   }

   @Test
   public void contentFeedKeepsOnlyEntriesInsideTheAvailabilityWindow() throws Exception
   {
      FeedInfo info = parseContentFeed();
      // Three entries exist before filtering. The expiry date is set while German is the default
      // locale, and the finally block restores the original locale even if setting the date
      // throws.
      assertEquals(3, info.getEntries().size());
      // The server's date is in English on a player of any locale.
      Locale locale = Locale.getDefault();
      Locale.setDefault(Locale.GERMANY);
      try
      {
         info.setExpiryDate("Tue, 1 Dec 2026 12:00:00 GMT");
      }
      finally
      {
         Locale.setDefault(locale);
      }
      // filterByDate returns true here and keeps only the entry with id "now".
      assertTrue(info.filterByDate());
      assertEquals(1, info.getEntries().size());
      assertEquals("now", info.getEntry(0).getId());
   }

   @Test
   public void titlesTurnAmpIntoAmpersandAndTheBlueMarkerIntoAClub() throws Exception
   {
      assertEquals("Cast & crew & fans \u2663", parseContentFeed().getEntry(0).getTitle());
   }

   @Test
   public void anEntrysTypeNamesTheFormatOfItsText() throws Exception
   {
      assertEquals("Headline", parseContentFeed().getEntry(0).getTextFormat());
   }

   @Test
   public void usageCountsGoToTheEntryWithTheSameId() throws Exception
   {
      FeedInfo info = parseContentFeed();
      // usage.xml is parsed into the same info, so its counts go to the entries already there:
      // entry 0 gets 0 and entry 1 gets 4.
      XmlParser.parse(doc("usage.xml"), new ContentUsageParser(info));
      assertEquals(0, info.getEntry(0).getAmountViewed());
      assertEquals(4, info.getEntry(1).getAmountViewed());
   }

   @Test
   public void feedIndexReadsItsLimitsAndCategoryOffsets() throws Exception
   {
      FeedHandler feed = new FeedHandler();
      XmlParser.parse(doc("mfeed.xml"), feed);
      assertEquals("feed-7", feed.getFeedId());
      assertEquals("12", feed.getGuideVersion());
      assertEquals("http://localhost/guide.xml", feed.getResources().getUri());
      assertEquals(5, feed.getContentViewCount());
      assertEquals(2, feed.getMaxRebufferDuration());
      assertEquals(list(new int[] {0, 1}), feed.getCategory("NEWS").getChildren());
      // Empty tokens are skipped; a token with a space empties the whole list.
      assertEquals(list(new int[] {2, 3}), feed.getCategory("news").getChild("cast").getChildren());
      assertEquals(new ArrayList(), feed.getCategory("trailers").getChildren());
   }

   @Test
   public void guideEntryKeepsItsContentIdBesideItsOffset() throws Exception
   {
      GuideHandler guide = new GuideHandler();
      guide.loadGuide(doc("guide.xml").toString());
      assertEquals("news-1", guide.getModules().get(0).getContentId());
   }

   @Test
   public void guideThatFailsToParseOrCannotBeFoundThrowsContentListException() throws Exception
   {
      // One resource that fails to parse and one string that is no URL at all; both must end in
      // ContentListException and not some other exception.
      String[] urls = {doc("broken.xml").toString(), "no such url"};
      for (int i = 0; i < urls.length; i++)
      {
         try
         {
            new GuideHandler().loadGuide(urls[i]);
            fail(urls[i]);
         }
         catch (ContentListException expected)
         {
         }
      }
   }

   /**
    * Boxes the ints into an ArrayList, so assertEquals compares it with getChildren element by
    * element through Integer.equals.
    */
   private static ArrayList list(int[] values)
   {
      ArrayList list = new ArrayList();
      for (int i = 0; i < values.length; i++)
      {
         list.add(new Integer(values[i]));
      }
      return list;
   }
}
