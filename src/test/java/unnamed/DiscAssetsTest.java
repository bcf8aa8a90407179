/*
 * Loads the disc's image sheets for UiAssets and UControlGraphics once the player is set up. It
 * then uses reflection over each class's public fields of type GraphicRegion to check that every
 * region's rectangle lies inside its image.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

import stubs.Launcher;

public class DiscAssetsTest
{
   private static void assertRegionsFit(Class holder) throws Exception
   {
      Field[] fields = holder.getFields();
      for (int i = 0; i < fields.length; i++)
      {
         if (fields[i].getType() == GraphicRegion.class)
         {
            // get(null) reads a static field; an instance field of this type would make it throw.
            // A region fits when x + width and y + height stay within its image, and its name
            // becomes the failure message.
            GraphicRegion r = (GraphicRegion) fields[i].get(null);
            assertTrue(r.name, r.x + r.width <= r.image.getWidth(null) && r.y + r.height <= r.image.getHeight(null));
         }
      }
   }

   @Test
   public void theSheetsLoadFromTheDiscAndHoldEveryRegionCutFromThem() throws Exception
   {
      Launcher.setUpPlayer();
      // The images are loaded before the check, since each region's bounds are measured against
      // its image.
      new UiAssets().loadImages();
      UControlGraphics.getInstance(false).load();
      assertRegionsFit(UiAssets.class);
      assertRegionsFit(UControlGraphics.class);
   }
}
