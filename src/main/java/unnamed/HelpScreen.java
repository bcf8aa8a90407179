package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The resume prompt's page: its backdrop and the three choices, resume, play from the start and
 * the menu, each with a normal and a selected look.
 */
public class HelpScreen extends MenuPage
{
    public HelpScreen(ViewContainer host)
    {
        super(host);
        ChildContainer group = new ChildContainer(host, 0, 700, 1920, 380, 6);
        TimePlate backdrop = new TimePlate(group, UiAssets.resumePopUpWideBg, 0, 700, 0);
        ImageSequenceGlyph resume = choice(group, UiAssets.resumeResMovieNormal, UiAssets.resumeResMovieSelected, 500);
        ImageSequenceGlyph restart = choice(group, UiAssets.resumePlayMovieNormal, UiAssets.resumePlayMovieSelected, 800);
        ImageSequenceGlyph menu = choice(group, UiAssets.resumeMenuNormal, UiAssets.resumeMenuSelected, 1100);

        headerContainer = group;
        overlayNames = new String[] { "group", "backdrop", "resume", "startOver", "menu" };
        overlays = new Overlay[] { group, backdrop, resume, restart, menu };
        buttons = new Overlay[] { resume, restart, menu };
    }

    private static ImageSequenceGlyph choice(Container parent, GraphicRegion normal, GraphicRegion selected, int x)
    {
        return new ImageSequenceGlyph(parent, new GraphicRegion[] { normal, selected, selected }, x, 800, 100, 3);
    }
}
