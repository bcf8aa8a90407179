/*
 * Builds the chapter select page: it looks up the "buttonGroup" container in the given screen
 * description, adds a 1920 by 1080 child container at 0,0 inside it, and places five four-image
 * icons in a column at x 162 within that container. It then fills the inherited overlayNames,
 * buttons, overlays and headerContainer fields, with index 0 of overlays and overlayNames being
 * the container and indexes 1 to 5 the icons in button order.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The chapter select menu
 */
public class ChapterMenuScreen extends MenuPage
{

    public ChapterMenuScreen(ViewContainer paretnContainer, Screen menuDesc)
    {

        super(paretnContainer);

        // get the overlay buttonGroup
        ChildContainer group = (ChildContainer)menuDesc.find("buttonGroup");
        // Every icon is created inside this container, which later also becomes headerContainer.
        ChildContainer overlayMenu = new ChildContainer(group, 0,0,1920,1080,0);

        // prepare all buttons
        ImageSequenceGlyph icon_0 = new ImageSequenceGlyph(overlayMenu,
            new GraphicRegion[] {
                UiAssets.screenshotIndex01Normal, 
                UiAssets.screenshotIndex01Selected,
                UiAssets.screenshotIndex01Selected,
                UiAssets.screenshotIndex01Idle 
            }, 162, 366, 100, 6);

        // Each icon repeats icon_0's pattern of normal, selected, selected, idle regions; rows
        // move down by 75 or 76 pixels (366, 442, 517, 593, 668) and the last argument drops by
        // one per row, from 6 to 2.
        ImageSequenceGlyph icon_1 = new ImageSequenceGlyph(overlayMenu,
            new GraphicRegion[] {
                UiAssets.screenshotIndex02Normal,
                UiAssets.screenshotIndex02Selected,
                UiAssets.screenshotIndex02Selected,
                UiAssets.screenshotIndex02Idle
            }, 162, 442, 100, 5);

        ImageSequenceGlyph icon_2 = new ImageSequenceGlyph(overlayMenu,
            new GraphicRegion[] {
                UiAssets.screenshotIndex03Normal,
                UiAssets.screenshotIndex03Selected,
                UiAssets.screenshotIndex03Selected,
                UiAssets.screenshotIndex03Idle
            }, 162, 517, 100, 4);

        ImageSequenceGlyph icon_3 = new ImageSequenceGlyph(overlayMenu,
            new GraphicRegion[] {
                UiAssets.screenshotIndex04Normal,
                UiAssets.screenshotIndex04Selected,
                UiAssets.screenshotIndex04Selected,
                UiAssets.screenshotIndex04Idle
            }, 162, 593, 100, 3);

        ImageSequenceGlyph icon_4 = new ImageSequenceGlyph(overlayMenu,
            new GraphicRegion[] {
                UiAssets.screenshotIndex05Normal,
                UiAssets.screenshotIndex05Selected,
                UiAssets.screenshotIndex05Selected,
                UiAssets.screenshotIndex05Idle
            }, 162, 668, 100, 2);
 
        // set the button names for current page
        this.overlayNames = new String[] { "overlayMenu", "chapters_ssGroup01_nor",
                                "chapters_ssGroup02_nor",
                                "chapters_ssGroup03_nor",
                                "chapters_ssGroup04_nor",
                                "chapters_ssGroup05_nor" };

        // build the buttons array for current page
        this.buttons = new Overlay []{ icon_0, icon_1, icon_2, icon_3, icon_4 };

        // The buttons' container, then the same buttons in the same order as buttons.
        // overlayNames must follow that order too.
        this.overlays = new Overlay []{ overlayMenu, icon_0, icon_1, icon_2, icon_3, icon_4 };
        // overlays[0] and headerContainer refer to the same container object.
        this.headerContainer = overlayMenu;
    }
}
