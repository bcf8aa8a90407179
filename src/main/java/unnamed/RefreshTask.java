/*
 * Dialog-box task whose run refreshes the controller's top button and then its bottom button.
 */
package unnamed;

class RefreshTask extends DialogBox {
	private final MenuController controller;

	RefreshTask(MenuController controller, ViewContainer sceneryContainer) {
		super(sceneryContainer);
		this.controller = controller;
	}

	public void run() {
		this.controller.topButton.refresh();
		this.controller.bottomButton.refresh();
	}

}
