package unnamed;

/**
 * A view that runs on a clock, one frame at a time: started and stopped, and ticked each frame
 * while it runs.
 */
public interface View {

	void start();

	void stop();

	/**
	 * Shows the next frame; false once the view has ended and leaves its container.
	 */
	boolean tick();
}
