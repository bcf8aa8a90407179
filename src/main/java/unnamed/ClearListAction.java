/*
 * Dialog action whose run refreshes the first image, the SettingsView header text and arrows, and
 * the second image, and scrolls itemList to its end.
 */
package unnamed;

class ClearListAction extends DialogBox {
    private final ButtonImage firstImage;
    private final ButtonImage secondImage;
    private final SettingsView wd;

    ClearListAction(SettingsView wd, ViewContainer parent, ButtonImage first, ButtonImage second) {
        super(parent);

        this.wd = wd;
        this.firstImage = first;
        this.secondImage = second;
    }

    public void run() {
        firstImage.refresh();
        wd.headerText.refresh();
        // An empty list makes this setTopIndex(-1).
        wd.itemList.setTopIndex(wd.itemList.getCount() - 1); //Set end of list to be top
        wd.headerLeftArrow.refresh();
        wd.headerRightArrow.refresh();
        secondImage.refresh();
    }
}
