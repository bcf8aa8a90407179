package unnamed;

/**
 * Handles a button selection by resetting the screen mode.
 */
public class ScreenHandler implements ButtonListener {

	AudioState host;

	public ScreenHandler(AudioState context) {
		this.host = context;
	}

	/**
	 * The user has selected an option.
	 *
	 * @param id The index of the button the user selected.
	 */
	public void onStateChanged(int id) {
		handleAction(id);
	}

	public void handleAction(int id) {
		// Every button id gives the same result: these two calls, then screen mode 0.
		FocusManager.clearRect(0, 0, 1920, 1080);

		host.setTransitioning(true);

		((MenuScreen)host.getMenu()).setMode(0);
	}
}
