/*
 * List selector holding a SettingsView whose onItemSelected is empty, so selecting an item does
 * nothing in this class.
 */
package unnamed;

class ClearSelectionAction extends ListSelector {
    private final SettingsView wd;

    ClearSelectionAction(SettingsView wd, ViewContainer parentContainer,int volume) {
        super(parentContainer,volume);

        this.wd = wd;
    }

    public void onItemSelected(int index) {
    }
}
