/*
 * A TimePlate that shows one GraphicRegion frame at a time, where each frame has its own offset,
 * width, height and order value (the last kept in alphas). The super constructor places frame 0 at
 * its absolute position, and the stored offsets are made relative to frame 0. showFrame moves
 * between frames by removing the current frame's relative offset from the plate's current position
 * and adding the new frame's offset, so any move of the whole glyph is kept. The shorter
 * constructors fill the per-frame arrays with one repeated value.
 */
package framework.display;

import unnamed.Container;
import unnamed.GraphicRegion;
import unnamed.OverlayLayer;
import unnamed.TimePlate;

/**
 * Glyph that presents a sequence of images, one frame at a time
 */
public class ImageSequenceGlyph extends TimePlate implements OverlayLayer
{
   /** The frames to be presented in the sequence */
   private GraphicRegion[] frames;
   
   /** The x offsets of the regions relative to the first frame*/
   private int[] xOffsets;
   
   /** The y offsets of the regions relative to the first frame*/
   private int[] yOffsets;
   
   /** The widths of the regions*/
   private int[] widths;
   
   /** The heights of the regions*/
   private int[] heights;

   /** Order of each region*/
   private int[] alphas;

   /** The index of the current frame */
   private int frameIndex;

   //---------------------------------------------------
   public ImageSequenceGlyph(Container parent, GraphicRegion[] frames, int[] xOffsets, int[] yOffsets, int[] widths, int[] heights, int[] alphas, int depth)
   {
      // Every array must have at least one element, because index 0 is read before anything is
      // stored.
      super(parent, frames[0], xOffsets[0], yOffsets[0], widths[0], heights[0], alphas[0], depth);
      this.frames = frames;
      // Example: xOffsets {100, 110, 90} become {0, 10, -10}.
      this.xOffsets = ToRelativeOffsets(xOffsets);
      this.yOffsets = ToRelativeOffsets(yOffsets);
      this.widths = widths;
      this.heights = heights;
      this.alphas = alphas;
      this.frameIndex = 0;
   }

   //---------------------------------------------------
   public ImageSequenceGlyph(Container parent, GraphicRegion[] frames, int[] xOffsets, int[] yOffsets, int[] alphas, int depth)
   {
      // Each frame gets -1 for both width and height.
      this(parent, frames, xOffsets, yOffsets, fillArray(-1, frames.length), fillArray(-1, frames.length), alphas, depth);
   }

   //---------------------------------------------------
   public ImageSequenceGlyph(Container parent, GraphicRegion[] frames, int x, int y, int alpha, int depth)
   {
      // A single x and y repeated for every frame gives all-zero relative offsets, so every frame
      // shares one position.
      this(parent, frames, fillArray(x, frames.length), fillArray(y, frames.length), fillArray(alpha, frames.length), depth);
   }

   //---------------------------------------------------
   public void setFrame(int frameIndex)
   {
      // Selecting the frame already shown does nothing. Any other index must lie between 0 and
      // frameCount() - 1.
      if (this.frameIndex == frameIndex)
      {
         return;
      }

      showFrame(frameIndex);
   }

   //---------------------------------------------------
	public int getFrame()
	{
      return this.frameIndex;
	}

   //---------------------------------------------------
	public int frameCount()
	{
		return this.frames.length;
	}

   //---------------------------------------------------
	public void setFrames(GraphicRegion[] value)
	{
      if (frames == value)
      {
         return;
      }

		this.frames = value;
      // The current index is shown again from the new array. The offset, size and order arrays are
      // kept, so the new array must line up with them index by index.
      showFrame(frameIndex);
	}

   //---------------------------------------------------
   public void setOrder(int order)
   {
      // Every frame's order is overwritten so that later frame switches keep the new order.
      // super.setOrder then applies it to the frame shown now.
      for (int i = 0, length = alphas.length; i < length; i++)
      {
         alphas[i] = order;
      }

      super.setOrder(order);
   }

   //---------------------------------------------------
   protected static int[] fillArray(int ch, int len)
   {
      int[] array = new int[len];

      for (int i = 0; i < len; i++)
      {
         array[i] = ch;
      }

      return array;
   }

   //---------------------------------------------------
   private static int[] ToRelativeOffsets(int[] offsets)
   {
      int[] result = new int[offsets.length];

      int firstOffset = offsets[0];

      for(int i = 0; i < result.length; i++)
      {
         result[i] = offsets[i] - firstOffset;
      }

      return result;
   }

   private void showFrame(int value)
   {
      // The frame-0 base position is computed from the old frameIndex, so it must run before
      // frameIndex changes. Example: with the glyph at x = 150 on frame 1 (offset 10), the base is
      // 140, and switching to frame 2 (offset -10) gives x = 130.
      int x = getX() - xOffsets[frameIndex];
      int y = getY() - yOffsets[frameIndex];

      this.frameIndex = value;
      setRegion(frames[value]);
      setBounds(x + xOffsets[value], y + yOffsets[value], widths[value], heights[value]);
      // This calls the superclass directly, because the override above would overwrite every
      // frame's order value.
      super.setOrder(alphas[value]);
   }
}
