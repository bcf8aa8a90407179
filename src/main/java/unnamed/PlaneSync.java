package unnamed;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * The graphic of the mask planes that frame the video window: opaque black, as large as the
 * screen. The playback screen waits for it before it builds its planes.
 */
public class PlaneSync
{
    private static PlaneSync instance;
    public static GraphicRegion maskImage;

    private PlaneSync()
    {
        BufferedImage image = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.getGraphics();
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, 1920, 1080);
        g.dispose();
        synchronized (PlaneSync.class)
        {
            maskImage = new GraphicRegion(image, "mask", 0, 0, 1920, 1080);
            PlaneSync.class.notifyAll();
        }
    }

    public static synchronized PlaneSync getInstance()
    {
        if (instance == null)
        {
            instance = new PlaneSync();
        }
        return instance;
    }

    public void waitUntilReady() throws InterruptedException
    {
        synchronized (PlaneSync.class)
        {
            while (maskImage == null)
            {
                PlaneSync.class.wait();
            }
        }
    }
}
