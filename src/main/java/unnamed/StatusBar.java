package unnamed;

import java.awt.Color;

/**
 * The bar across the bottom of the screen: a fill in the title's colour and the group the chapter
 * index buttons sit in. Its line comes from layout.properties ("statusBar.y", default 930).
 */
public class StatusBar extends MenuPage
{
    public StatusBar(ViewContainer host, Theme theme, LayoutProperties layout)
    {
        super(host);
        int y = Integer.parseInt(LayoutProperties.props.getProperty("statusBar.y", "930").trim());
        ChildContainer group = new ChildContainer(host, 0, y, 1920, 1080 - y, 3);
        SeekBar fill = new SeekBar(group, 0, y, 1920, 1080 - y, Color.black, 60, 0);
        ChildContainer buttonGroup = new ChildContainer(group, 0, y, 1920, 1080 - y, 1);

        headerContainer = group;
        overlayNames = new String[] { "group", "bgFill", "buttonGroup" };
        overlays = new Overlay[] { group, fill, buttonGroup };
    }
}
