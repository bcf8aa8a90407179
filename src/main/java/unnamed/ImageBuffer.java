package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Image;

/**
 * Wrapper for an offscreen image buffer.
 */
public class ImageBuffer {

    /**
     * In memory offscreen image buffer.
     */
    public static Image image;

    /**
     * Buffer graphics context.
     */
    public static Graphics2D graphics = null;

    /**
     * Buffer width in pixels
     */
    private static int width = 0;

    /**
     * Buffer height in pixels.
     */
    private static int height = 0;

    /**
     * Create offscreen image buffer with the given size.
     *
     * @param width The width of the new buffer.
     * @param height The height of the new buffer.
     */
    public static void createBuffer(int width, int height) {
        // The buffer is static, so one buffer is shared by all callers. Calling this again
        // replaces the image and graphics.
        image = FocusManager.createImage(width, height);
        graphics = (Graphics2D) image.getGraphics();

        ImageBuffer.width = width;
        ImageBuffer.height = height;

        // New buffers start in Src mode, so drawing writes pixels and alpha as given instead of
        // blending them.
        setSrcMode();
    }

    /**
     * Draw offscreen buffer to screen.
     *
     * @param x The x position of the image.
     * @param y The y position of the image.
     * @param width The width of the image.
     * @param height The height of the image.
     */
    public static void drawBuffer(int x, int y, int width, int height) {
        // Only the size is checked, not x or y. The copy always starts at buffer origin 0,0, so
        // drawBuffer(100, 50, 200, 80) copies buffer 0..200 x 0..80 to screen 100..300 x 50..130.
        if (width > ImageBuffer.width || height > ImageBuffer.height)
            throw new IllegalArgumentException(
                "Attempting to draw area larger than buffer");

        FocusManager.drawImage(image, x, y, x + width, y + height, 0, 0,
            width, height);
    }

    /**
     * Draw an area of the offscreen buffer to the same area of the screen.
     *
     * @param dstX1 The x position of the area.
     * @param dstY1 The y position of the area.
     * @param dstX2 The width of the area.
     * @param dstY2 The height of the area.
     */
    public static void drawBufferArea(int dstX1, int dstY1, int dstX2, int dstY2) {
        // dstX2 and dstY2 act as width and height. drawBufferArea(10, 20, 30, 40) copies buffer
        // 10..40 x 20..60 to the same screen area.
        if (dstX2 > ImageBuffer.width || dstY2 > ImageBuffer.height)
            throw new IllegalArgumentException(
                "Attempting to draw area larger than buffer");

        FocusManager.drawImage(image, dstX1, dstY1, dstX1 + dstX2, dstY1 + dstY2,
            dstX1, dstY1, dstX1 + dstX2, dstY1 + dstY2);
    }

    /**
     * Disposes the image buffer
     */
    public static void dispose() {
        // The null checks make a repeated call harmless. After dispose, the drawing methods throw
        // NullPointerException until createBuffer runs again.
        if (graphics != null) {
            graphics.dispose();
            graphics = null;
        }
        if (image != null) {
            FocusManager.releaseImage(image);
            image = null;
        }
    }

    /**
     * Sets the clip area of the image buffer.
     *
     * @param x The x position of the clipping area.
     * @param y The y position of the clipping area.
     * @param width The width of the clipping area.
     * @param height The height of the clipping area.
     */
    public static void setClipRect(int x, int y, int width, int height) {
        graphics.setClip(x, y, width, height);
    }

    /**
     * Clears the clipping area.
     */
    public static void clearClip() {
        // A null clip removes clipping entirely.
        graphics.setClip(null);
    }

    /**
     * Clears an area in the buffer with transparent pixels.
     *
     * @param x The x position of the clearing rectangle.
     * @param y The y position of the clearing rectangle.
     * @param width The width of the clearing rectangle.
     * @param height The height of the clearing rectangle.
     */
    public static void clearRect(int x, int y, int width, int height) {
        Composite oldComposite = graphics.getComposite();
        // Clear makes the filled pixels fully transparent whatever the paint. The old composite is
        // restored afterwards so the caller's mode is kept.
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(x, y, width, height);
        graphics.setComposite(oldComposite);
    }

    /**
     * Sets the source over compositing mode for image blending.
     */
    public static void setSrcOverMode() {
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    /**
     * Sets the source compositing mode for image blending.
     */
    public static void setSrcMode() {
        graphics.setComposite(AlphaComposite.Src);
    }

    /**
     * Sets the origin of the coordinate system of the buffer.
     *
     * @param x The x position of the coordinate system.
     * @param y The y position of the coordinate system.
     */
    public static void translate(int x, int y) {
        // Translation adds to the current origin, so repeated calls accumulate.
        graphics.translate(x, y);
    }
}
