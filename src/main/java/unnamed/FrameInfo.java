package unnamed;

/**
 * One frame of an AnimatedSprite: its image and where it shows.
 */
public interface FrameInfo {

	/**
	 * Null for a frame without an image of its own.
	 */
	GraphicRegion getImage();

	int getX();

	int getY();

	int getWidth();

	int getHeight();
}
