package javax.tv.media;

import java.awt.Rectangle;

/**
 * Stand-in for JavaTV's javax.tv.media.AWTVideoSize: the part of the video frame shown (source)
 * and where on the screen it shows (destination).
 */
public class AWTVideoSize
{
   private final Rectangle source;
   private final Rectangle destination;

   public AWTVideoSize(Rectangle source, Rectangle destination)
   {
      this.source = new Rectangle(source);
      this.destination = new Rectangle(destination);
   }

   public Rectangle getSource()
   {
      return new Rectangle(this.source);
   }

   public Rectangle getDestination()
   {
      return new Rectangle(this.destination);
   }

   public String toString()
   {
      return "source " + this.source + ", destination " + this.destination;
   }
}
