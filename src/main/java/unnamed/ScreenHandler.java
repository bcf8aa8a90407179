package unnamed;

/**
 * Handles a button selection by resetting the screen mode.
 */
public class ScreenHandler implements ButtonListener {

	Navigator host;

	public ScreenHandler(Navigator context) {
		this.host = context;
	}

	/**
	 * The user has selected an option.
	 *
	 * @param id The index of the button the user selected.
	 */
	public void onAction(int id) {
		handleAction(id);
	}

	public void handleAction(int id) {
		// Every button id gives the same result: these two calls, then screen mode 0.
		FocusManager.b();

		host.a(true);

		((MenuScreen)host.n()).setMode(0);
	}
}
