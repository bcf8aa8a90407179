package unnamed;

/**
 * A view that a ViewContainer holds and shows: something that runs on the container's clock,
 * one frame at a time.
 */
public interface sk {

	/**
	 * Shows the next frame; false once the view has ended and leaves its container.
	 */
	boolean tick();
}
