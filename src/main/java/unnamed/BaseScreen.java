/*
 * A modal menu option that writes messages into its menu item's "messageBox" value and, when its
 * timer fires, moves the engine's focus back to the previous screen.
 */
package unnamed;

public class BaseScreen extends MenuOption implements TimeLabel {

	protected void clearState() {
		pendingItem = null;
	}
	
	public void setText(String message) {
		getMenuItem().setValue("messageBox", message);
	}

	public void onTimeout(int timer) {
		((MenuScreen) this.engine).focusPrevious();
	}

	protected void onEnter() {
	}

	protected void onExit() {
	}

	public boolean isModal() {
		return true;
	}	

}
