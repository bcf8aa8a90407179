package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * The screen: the graphics of the player's default scene. Drawing replaces the scene's pixels,
 * alpha included, so transparent pixels let the video show through.
 */
public class FocusManager {

	private static Graphics2D screen;

	private static synchronized Graphics2D getScreen() {
		if (screen == null) {
			HScene scene = HSceneFactory.getInstance().getDefaultHScene();
			scene.setVisible(true);
			screen = (Graphics2D) scene.getGraphics();
			screen.setComposite(AlphaComposite.Src);
		}
		return screen;
	}

	/**
	 * An off-screen image with an alpha channel.
	 */
	public static Image createImage(int width, int height) {
		return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
	}

	public static void releaseImage(Image image) {
		image.flush();
	}

	/**
	 * Copies the source corners of the image to the destination corners of the screen.
	 */
	public static void drawImage(Image image, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2) {
		getScreen().drawImage(image, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}

	/**
	 * Clears a screen rectangle to transparent.
	 */
	public static void clearRect(int x, int y, int width, int height) {
		Graphics2D g = getScreen();
		g.setColor(new Color(0, 0, 0, 0));
		g.fillRect(x, y, width, height);
	}

	/**
	 * Makes what was drawn reach the display.
	 */
	public static void sync() {
		Toolkit.getDefaultToolkit().sync();
	}
}
