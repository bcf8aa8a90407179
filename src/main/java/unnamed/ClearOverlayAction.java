/*
 * Dialog action whose run refreshes the first image, the top and bottom overlay parts of the
 * SettingsView, and then the second image.
 */
package unnamed;

class ClearOverlayAction extends DialogBox {
    private final ButtonImage firstImage;
    private final ButtonImage secondImage;
    private final SettingsView wd;

    ClearOverlayAction(SettingsView wd, ViewContainer parentContainer, ButtonImage first, ButtonImage second) {
        super(parentContainer);

        this.wd = wd;
        this.firstImage = first;
        this.secondImage = second;
    }

    public void run() {
        firstImage.refresh();
        wd.overlayTop.refresh();
        wd.overlayBottom.refresh();
        secondImage.refresh();
    }
}
