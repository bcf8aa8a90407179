/*
 * Dialog action that, on run, refreshes the first image, the SettingsView footer text, both footer
 * arrows and the second image, and scrolls focusList back so index 0 is on top.
 */
package unnamed;

class ClearFocusAction extends DialogBox {
    private final ButtonImage firstImage;
    private final ButtonImage secondImage;
    private final SettingsView wd;

    ClearFocusAction(SettingsView wd, ViewContainer parent, ButtonImage first, ButtonImage second) {
        super(parent);

        this.wd = wd;
        this.firstImage = first;
        this.secondImage = second;
    }

    public void run() {
        firstImage.refresh();
        wd.footerText.refresh();
        wd.focusList.setTopIndex(0);
        wd.footerLeftArrow.refresh();
        wd.footerRightArrow.refresh();
        secondImage.refresh();
    }
}
