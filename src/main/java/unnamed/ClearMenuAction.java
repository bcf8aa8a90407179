/*
 * Dialog action whose run refreshes the first image, the top and bottom menu parts of the
 * SettingsView, and then the second image.
 */
package unnamed;

class ClearMenuAction extends DialogBox {

    private final ButtonImage firstImage;
    private final ButtonImage secondImage;
    private final SettingsView wd;

    ClearMenuAction(SettingsView wd, ViewContainer parent, ButtonImage first, ButtonImage second) {
        super(parent);

        this.wd = wd;
        this.firstImage = first;
        this.secondImage = second;
    }

    public void run() {
        firstImage.refresh();
        wd.menuTop.refresh();
        wd.menuBottom.refresh();
        secondImage.refresh();
    }
}
