/*
 * Dialog action whose run refreshes the top and then the bottom panel of the given SettingsView.
 */
package unnamed;

class ClearPanelsAction extends DialogBox {

    private final SettingsView wd;

    ClearPanelsAction(SettingsView wd, ViewContainer parentContainer) {
        super(parentContainer);
        this.wd = wd;
    }

    public void run() {
        wd.panelTop.refresh();
        wd.panelBottom.refresh();
    }
}
