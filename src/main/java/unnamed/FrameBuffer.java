package unnamed;

/**
 * One slot of a TripleBuffer: the frame a writer thread hands to a reader thread.
 */
public class FrameBuffer {

	/**
	 * What the writer has put in the slot; 0 is nothing.
	 */
	public int state;

	public void reset() {
		state = 0;
	}
}
