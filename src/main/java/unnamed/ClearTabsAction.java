/*
 * Dialog action whose run refreshes the top and then the bottom tab of the given SettingsView.
 */
package unnamed;

class ClearTabsAction extends DialogBox {

    private final SettingsView wd;

    ClearTabsAction(SettingsView wd, ViewContainer parentContainer) {
        super(parentContainer);
        this.wd = wd;
    }

    public void run() {
        wd.tabTop.refresh();
        wd.tabBottom.refresh();
    }
}
