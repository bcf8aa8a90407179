/*
 * Tests that paint overlay items through a cleared OverlayManager and a full-screen layer, then
 * read pixels back from the default HScene. Each test shows plates or glyphs cut from one shared
 * composite image, calls redrawDirty, and compares single pixels against the ARGB constants. Some
 * tests first paint white marks straight onto the scene, so that a mark still white afterwards
 * proves its area was not repainted. Together the tests cover dirty-rectangle merging, hidden
 * containers, paint order, clipping and glyph frames.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;
import org.junit.Before;
import org.junit.Test;

import framework.display.ImageSequenceGlyph;

/**
 * The overlay tree painted through OverlayManager and ImageBuffer onto the player's scene.
 */
public class OverlayScreenTest
{
   /**
    * Opaque ARGB colours; CLEAR is the fully transparent value that an unpainted pixel reads as.
    */
   static final int RED = 0xffff0000, GREEN = 0xff00ff00, BLUE = 0xff0000ff, WHITE = 0xffffffff, CLEAR = 0;

   /** A 40x10 composite of 10x10 red, green, blue and white squares. */
   static final BufferedImage composite = new BufferedImage(40, 10, BufferedImage.TYPE_INT_ARGB);
   /**
    * These run cut during class initialisation, after composite above has been created. Each call
    * paints its square into the composite before returning the region.
    */
   static final GraphicRegion red = cut(0), green = cut(1), blue = cut(2);

   private OverlayManager screen;
   private ChildContainer layer;

   /**
    * Square 2, for example, fills columns 20 to 29 of rows 0 to 9 with BLUE and returns the 10x10
    * region that starts at (20, 0).
    */
   static GraphicRegion cut(int square)
   {
      int[] colours = {RED, GREEN, BLUE, WHITE};
      for (int x = 0; x < 10; x++)
      {
         for (int y = 0; y < 10; y++)
         {
            composite.setRGB(square * 10 + x, y, colours[square]);
         }
      }
      return new GraphicRegion(composite, "square" + square, square * 10, 0, 10, 10);
   }

   @Before
   public void clearScreen()
   {
      // Each test gets a new 1920x1080 buffer and manager, a visible full-screen layer at order 1,
      // and a first redraw that leaves nothing dirty.
      ImageBuffer.createBuffer(1920, 1080);
      screen = new OverlayManager();
      screen.clearAll();
      layer = new ChildContainer(screen, 0, 0, 1920, 1080, 1);
      layer.setVisibleFlag(true);
      screen.redrawDirty();
   }

   private TimePlate show(Container parent, GraphicRegion region, int x, int y, int order)
   {
      TimePlate plate = new TimePlate(parent, region, x, y, -1, -1, 100, order);
      plate.setVisibleFlag(true);
      return plate;
   }

   static int pixel(int x, int y)
   {
      // The whole scene is painted into a fresh transparent image on every call, so the pixel read
      // reflects what the scene holds now.
      BufferedImage shot = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
      HSceneFactory.getInstance().getDefaultHScene().paint(shot.getGraphics());
      return shot.getRGB(x, y);
   }

   private static void mark(int x, int y)
   {
      // Draws a 4x4 white square on the scene itself, outside the overlay tree.
      Graphics g = HSceneFactory.getInstance().getDefaultHScene().getGraphics();
      g.setColor(Color.WHITE);
      g.fillRect(x, y, 4, 4);
   }

   @Test
   public void aShownPlateReachesTheScreenCutFromItsComposite()
   {
      show(layer, green, 100, 50, 1);
      // redrawDirty returns true when something was repainted, and false once nothing is dirty, as
      // the last assertion shows.
      assertTrue(screen.redrawDirty());
      assertEquals(GREEN, pixel(100, 50));
      // The plate covers 100 to 109 by 50 to 59; the pixels just past each edge stay clear.
      assertEquals(GREEN, pixel(109, 59));
      assertEquals(CLEAR, pixel(110, 50));
      assertEquals(CLEAR, pixel(99, 50));
      assertFalse(screen.redrawDirty());
   }

   @Test
   public void nearbyDirtyRectanglesMergeAndOnlyTheyRepaint()
   {
      TimePlate moving = show(layer, red, 100, 100, 1);
      show(layer, blue, 500, 100, 1);
      screen.redrawDirty();
      mark(115, 104);
      mark(503, 103);
      // The old and new bounds lie 15 pixels apart, so they merge and the gap repaints too.
      moving.setPosition(125, 100);
      screen.redrawDirty();
      assertEquals(CLEAR, pixel(102, 104));
      assertEquals(CLEAR, pixel(115, 104));
      assertEquals(RED, pixel(126, 104));
      // The mark at 503 lies outside every dirty area, so its white survives, while blue around it
      // stays.
      assertEquals(WHITE, pixel(504, 104));
      assertEquals(BLUE, pixel(508, 108));
   }

   @Test
   public void aHiddenContainerPassesNoRepaintUp()
   {
      // The new container is never made visible, so its visible plate does not make redrawDirty
      // report any work.
      ChildContainer hidden = new ChildContainer(layer, 0, 0, 300, 300, 2);
      show(hidden, red, 10, 10, 1);
      assertFalse(screen.redrawDirty());
      hidden.setVisibleFlag(true);
      assertTrue(screen.redrawDirty());
      assertEquals(RED, pixel(12, 12));
      hidden.setVisibleFlag(false);
      screen.redrawDirty();
      // Hiding the container again repaints its area, clearing the plate.
      assertEquals(CLEAR, pixel(12, 12));
   }

   @Test
   public void orderDecidesPaintOrderAndAClipCutsChildren()
   {
      TimePlate top = show(layer, red, 200, 200, 5);
      show(layer, green, 205, 205, 3);
      screen.redrawDirty();
      // Red, at order 5, paints over green, at order 3, where they overlap from 205 to 209; after
      // order 1, green is on top.
      assertEquals(RED, pixel(207, 207));
      top.setOrder(1);
      screen.redrawDirty();
      assertEquals(GREEN, pixel(207, 207));

      // A 5x5 clip at (300, 300) lets only 300 to 304 of the 10x10 blue plate through.
      ClippedContainer clip = new ClippedContainer(layer, 300, 300, 5, 5, 1);
      clip.setVisibleFlag(true);
      show(clip, blue, 300, 300, 1);
      screen.redrawDirty();
      assertEquals(BLUE, pixel(304, 304));
      assertEquals(CLEAR, pixel(306, 306));
   }

   @Test
   public void aGlyphShowsTheFrameItIsSetTo()
   {
      ImageSequenceGlyph glyph = new ImageSequenceGlyph(layer, new GraphicRegion[] {red, green, blue},
         new int[] {10, 20, 30}, new int[] {10, 10, 10}, new int[] {100, 100, 100}, 1);
      glyph.setVisibleFlag(true);
      glyph.setFrame(2);
      screen.redrawDirty();
      assertEquals(2, glyph.getFrame());
      // Frame 2's region lies at (30, 10), so (35, 15) is blue, and frame 0's area at (15, 15) is
      // left unpainted.
      assertEquals(BLUE, pixel(35, 15));
      assertEquals(CLEAR, pixel(15, 15));

      FrameSequenceGlyph frames = new FrameSequenceGlyph(layer, new GraphicRegion[] {red, green},
         new int[] {600, 620}, new int[] {10, 10}, new int[] {-1, -1}, new int[] {-1, -1}, new int[] {100, 100}, 1);
      frames.setVisibleFlag(true);
      frames.setFrame(1);
      screen.redrawDirty();
      // Frame 1 is drawn at 620, so (625, 15) is green and frame 0's area at 605 stays clear.
      assertEquals(GREEN, pixel(625, 15));
      assertEquals(CLEAR, pixel(605, 15));
   }
}
