/*
 * Dialog action that, on run, refreshes the first image, the SettingsView footer text and both
 * footer arrows, then the second image, without touching any list.
 */
package unnamed;

class ClearFooterAction extends DialogBox {
    private final ButtonImage firstImage;
    private final ButtonImage secondImage;
    private final SettingsView wd;

    ClearFooterAction(SettingsView wd, ViewContainer parent, ButtonImage first, ButtonImage second) {
        super(parent);

        this.wd = wd;
        this.firstImage = first;
        this.secondImage = second;
    }

    public void run() {
        firstImage.refresh();
        wd.footerText.refresh();
        wd.footerLeftArrow.refresh();
        wd.footerRightArrow.refresh();
        secondImage.refresh();
    }
}
