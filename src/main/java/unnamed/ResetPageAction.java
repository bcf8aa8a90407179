/*
 * Dialog-box task that refreshes the cancel and prompt buttons, moves the controller's pager back
 * one page, and then refreshes the OK button.
 */
package unnamed;

class ResetPageAction extends DialogBox {

	private final ButtonImage cancelButton;
	private final ButtonImage okButton;
	private final MenuController controller;

	ResetPageAction(MenuController controller, ViewContainer sceneryContainer, ButtonImage cancelButton, ButtonImage okButton) {
		super(sceneryContainer);
		this.controller = controller;
		this.cancelButton = cancelButton;
		this.okButton = okButton;
	}

	public void run() {
		this.cancelButton.refresh();
		this.controller.promptButton.refresh();
		// No lower bound is checked here; at page 0 the pager receives -1.
		this.controller.pager.setPage(this.controller.pager.getPage() - 1);
		this.okButton.refresh();
	}

}
