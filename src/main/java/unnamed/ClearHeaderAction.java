/*
 * Dialog action that, on run, refreshes the first image, the SettingsView header text and both
 * header arrows, then the second image, in that order.
 */
package unnamed;

class ClearHeaderAction extends DialogBox {

    private final ButtonImage firstImage;
    private final ButtonImage secondImage;
    private final SettingsView wd;

    ClearHeaderAction(SettingsView wd, ViewContainer parent, ButtonImage first, ButtonImage second) {
        super(parent);

        this.wd=wd;
        this.firstImage=first;
        this.secondImage =second;
    }

    public void run() {
        firstImage.refresh();
        wd.headerText.refresh();
        wd.headerLeftArrow.refresh();
        wd.headerRightArrow.refresh();
        secondImage.refresh();
    }
}
