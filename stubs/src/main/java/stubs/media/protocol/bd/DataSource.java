package stubs.media.protocol.bd;

import java.io.IOException;

import javax.media.Time;

/**
 * Stand-in for the player's bd:// data source (JMF's protocol handler for the disc): it names what
 * a bd:// locator plays, a playlist (bd://PLAYLIST:00011) or an interactive sound
 * (bd://SOUND:00). JMF finds it through the protocol prefix "stubs" (PackageManager), and the
 * player's content handler, stubs.media.content.bluray.Handler, plays it.
 */
public class DataSource extends javax.media.protocol.DataSource
{
   public String getContentType()
   {
      return "bluray";
   }

   /** What the locator names, e.g. PLAYLIST:00011. */
   public String getItem()
   {
      String remainder = getLocator().getRemainder();
      return remainder.startsWith("//") ? remainder.substring(2) : remainder;
   }

   public void connect() throws IOException
   {
      String item = getItem();
      if (!item.startsWith("PLAYLIST:") && !item.startsWith("SOUND:"))
      {
         throw new IOException("no such item on the disc: " + getLocator());
      }
   }

   public void disconnect()
   {
   }

   public void start()
   {
   }

   public void stop()
   {
   }

   public Object[] getControls()
   {
      return new Object[0];
   }

   public Object getControl(String type)
   {
      return null;
   }

   public Time getDuration()
   {
      return DURATION_UNKNOWN;
   }
}
