package unnamed;

/**
 * Shows the pre-roll loading animation for a given number of seconds.
 */
public class PreRollAnimation extends StartupStep {

	private int seconds = 0;

	/**
	 * Constructs a new loading animation.
	 *
	 * @param mc The PlaybackEngine to draw in.
	 * @param sec The duration of the animation in seconds.
	 */
	public PreRollAnimation(PlaybackEngine mc, int sec) {
		super(mc);
		DebugLog.log(2, "PreRoll Loading Animation Startup Sequence: " + sec
				+ " seconds");
		this.seconds = sec;
	}

	protected void startAnimation() {
		// loadPreviews() runs before the timed call. 1000L makes the product a long, so 5 seconds
		// becomes 5000 without int overflow.
		engine.loadPreviews();
		((MenuStack)engine).scheduleTimer(seconds * 1000L, new PreRollTimeout(this));
	}

}
