package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The chapters menu's thumbnails: one for each of twenty chapters, PAGE_LENGTH to a page, the
 * pages one above the other in a column at the same place. Each thumbnail is the chapter's
 * screenshot (the menu's item, "ss_thumbNN"), its frame ("ss_thumbNNTitle": normal, selected,
 * selected) and its number beside it, written in the title's text style. The arrows show when the
 * page changes up or down.
 */
public class StatusScreen extends MenuPage
{
    /** The thumbnails on one page. */
    public static final int PAGE_LENGTH = 4;

    public StatusScreen(ViewContainer host, StatusBar statusBar, Theme theme)
    {
        super(host);
        GraphicRegion[] shots = new GraphicRegion[] { UiAssets.screenshot01,
                UiAssets.screenshot02, UiAssets.screenshot03, UiAssets.screenshot04,
                UiAssets.screenshot05, UiAssets.screenshot06, UiAssets.screenshot07,
                UiAssets.screenshot08, UiAssets.screenshot09, UiAssets.screenshot10,
                UiAssets.screenshot11, UiAssets.screenshot12, UiAssets.screenshot13,
                UiAssets.screenshot14, UiAssets.screenshot15, UiAssets.screenshot16,
                UiAssets.screenshot17, UiAssets.screenshot18, UiAssets.screenshot19,
                UiAssets.screenshot20 };
        int count = shots.length;
        int pages = count / PAGE_LENGTH;
        ChildContainer group = new ChildContainer(host, 380, 150, 500, 800, 4);
        overlayNames = new String[1 + pages + 3 * count + 2];
        overlays = new Overlay[overlayNames.length];
        buttons = new Overlay[count];
        overlayNames[0] = "group";
        overlays[0] = group;
        ChildContainer page = null;
        for (int i = 0; i < count; i++)
        {
            if (i % PAGE_LENGTH == 0)
            {
                page = new ChildContainer(group, 380, 180, 500, 720, 1);
                overlayNames[1 + i / PAGE_LENGTH] = "page" + (1 + i / PAGE_LENGTH);
                overlays[1 + i / PAGE_LENGTH] = page;
            }
            int y = 180 + (i % PAGE_LENGTH) * 180;
            String name = "ss_thumb" + (i < 9 ? "0" : "") + (i + 1);
            int n = 1 + pages + 3 * i;
            TimePlate shot = new TimePlate(page, shots[i], 400, y, 1);
            overlayNames[n] = name;
            overlays[n] = shot;
            overlayNames[n + 1] = name + "Title";
            overlays[n + 1] = new ImageSequenceGlyph(page, new GraphicRegion[] {
                    UiAssets.screenshotNormal, UiAssets.screenshotSelected,
                    UiAssets.screenshotSelected }, 400, y, 100, 2);
            overlayNames[n + 2] = name + "Label";
            overlays[n + 2] = new TextBlock(page, Theme.textStyle, String.valueOf(i + 1), false, 1,
                    670, y + 60, 80, 40, 0, 0, 2);
            buttons[i] = shot;
        }
        overlayNames[overlayNames.length - 2] = "upChapterArrow";
        overlays[overlayNames.length - 2] =
                new TimePlate(group, UiAssets.globalsArrowUp, 512, 150, 0, 3);
        overlayNames[overlayNames.length - 1] = "downChapterArrow";
        overlays[overlayNames.length - 1] =
                new TimePlate(group, UiAssets.globalsArrowDown, 512, 910, 0, 3);
        headerContainer = group;
    }
}
