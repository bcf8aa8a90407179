package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The main menu's page: the panel and arc on the left, the four buttons (play, chapters, setup,
 * extras) that the main menu's view places along the arc, and the left arrow.
 */
public class MainScreen extends MenuPage
{
    public MainScreen(ViewContainer host)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 0, 1148, 1080, 4);
        TimePlate panel = new TimePlate(group, UiAssets.globalsPanelBg, 0, 0, 0);
        TimePlate arc = new TimePlate(group, UiAssets.globalsArc, 0, 0, 1);
        ImageSequenceGlyph play = button(group, UiAssets.mainMenuPlayNormal);
        ImageSequenceGlyph chapters = button(group, UiAssets.mainMenuScreenshotsNormal);
        ImageSequenceGlyph setup = button(group, UiAssets.mainMenuSubsNormal);
        ImageSequenceGlyph extras = button(group, UiAssets.mainMenuSpecialFeaturesNormal);
        TimePlate leftArrow = new TimePlate(group, UiAssets.globalsArrowSmLeft, 100, 527, 0, 5);

        headerContainer = group;
        overlayNames = new String[] { "group", "panel", "arc", "play", "chapters", "setup", "extras", "leftArrow" };
        overlays = new Overlay[] { group, panel, arc, play, chapters, setup, extras, leftArrow };
        buttons = new Overlay[] { play, chapters, setup, extras };
    }

    /**
     * A button with a frame for each state (normal, focused, active), placed by its view.
     */
    static ImageSequenceGlyph button(Container parent, GraphicRegion region)
    {
        return new ImageSequenceGlyph(parent, new GraphicRegion[] { region, region, region }, 0, 0, 100, 6);
    }
}
