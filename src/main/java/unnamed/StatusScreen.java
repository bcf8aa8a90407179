package unnamed;

/**
 * The chapter titles above the status bar: one label for each chapter thumbnail
 * ("ss_thumb01Title" to "ss_thumb20Title"), written in the title's text style, and the arrows
 * shown when the chapter changes up or down.
 */
public class StatusScreen extends MenuPage
{
    public StatusScreen(ViewContainer host, StatusBar statusBar, Theme theme)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 860, 1920, 70, 4);
        int count = 20;
        overlayNames = new String[count + 3];
        overlays = new Overlay[count + 3];
        buttons = new Overlay[count];
        overlayNames[0] = "group";
        overlays[0] = group;
        for (int i = 0; i < count; i++)
        {
            TextBlock label = new TextBlock(group, Theme.textStyle, String.valueOf(i + 1), false, 1,
                    300, 870, 200, 40, 0, 0, 2);
            String number = i < 9 ? "0" + (i + 1) : String.valueOf(i + 1);
            overlayNames[i + 1] = "ss_thumb" + number + "Title";
            overlays[i + 1] = label;
            buttons[i] = label;
        }
        overlayNames[count + 1] = "upChapterArrow";
        overlays[count + 1] = new TimePlate(group, UiAssets.globalsArrowUp, 250, 870, 0, 3);
        overlayNames[count + 2] = "downChapterArrow";
        overlays[count + 2] = new TimePlate(group, UiAssets.globalsArrowDown, 250, 900, 0, 3);
        headerContainer = group;
    }
}
