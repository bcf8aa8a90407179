package unnamed;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

/**
 * Loads images from the disc: names resolve under the image directory last set.
 */
public class GraphicsUtil {

	private static File imageDirectory;

	private static final Component tracked = new java.awt.Container();

	public static void setImageDirectory(File directory) {
		imageDirectory = directory;
	}

	/**
	 * The image is not read until loadImage waits for it.
	 */
	public static Image getImage(String name) {
		return Toolkit.getDefaultToolkit().createImage(new File(imageDirectory, name).getPath());
	}

	/**
	 * Waits until the image is read. An image that can't be read is logged and draws nothing.
	 */
	public static void loadImage(Image image) throws InterruptedException {
		MediaTracker tracker = new MediaTracker(tracked);
		tracker.addImage(image, 0);
		tracker.waitForID(0);
		if (tracker.isErrorID(0)) {
			DebugLog.log(1, "GraphicsUtil - can't read image " + image);
		}
	}

	public static void unloadImage(Image image) {
		image.flush();
	}
}
