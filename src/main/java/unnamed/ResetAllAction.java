/*
 * Dialog-box task that refreshes the public button, the controller's left, center and right
 * buttons, and then the parental button, in that order.
 */
package unnamed;

class ResetAllAction extends DialogBox {

	private final ButtonImage publicButton;
	private final ButtonImage parentalButton;
	private final MenuController controller;

	ResetAllAction(MenuController controller, ViewContainer sceneryContainer, ButtonImage publicButton, ButtonImage parentalButton) {
		super(sceneryContainer);
		this.controller = controller;
		this.publicButton = publicButton;
		this.parentalButton = parentalButton;
	}

	public void run() {
		this.publicButton.refresh();
		this.controller.leftButton.refresh();
		this.controller.centerButton.refresh();
		this.controller.rightButton.refresh();
		this.parentalButton.refresh();
	}

}
