/*
 * Dialog-box task that refreshes the cancel button, the controller's prompt button and then the OK
 * button, in that order.
 */
package unnamed;

class ResetAction extends DialogBox {

	private final ButtonImage cancelButton;
	private final ButtonImage okButton;
	private final MenuController controller;

	ResetAction(MenuController controller, ViewContainer sceneryContainer, ButtonImage cancelButton, ButtonImage okButton) {
		super(sceneryContainer);
		this.controller = controller;
		this.cancelButton = cancelButton;
		this.okButton = okButton;
	}

	public void run() {
		this.cancelButton.refresh();
		this.controller.promptButton.refresh();
		this.okButton.refresh();
	}

}
