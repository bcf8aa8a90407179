package unnamed;

import framework.display.ImageSequenceGlyph;

/**
 * The resume prompt's page (the InfoPanel's back view): a wide bar over the dashboard with the
 * resume disc menu's three buttons in its order, the menu, the movie and the next preview. Each
 * button has two looks, on and off: the menu and next buttons show nothing while they are off,
 * and the movie button reads Play Movie while it is on and Resume Movie while it is off.
 */
public class HelpScreen extends MenuPage
{
    private final ImageSequenceGlyph[] choices;
    private final GraphicRegion[][] onLooks;
    private final GraphicRegion[][] offLooks;

    public HelpScreen(ViewContainer host)
    {
        super(host);
        GraphicRegion[] none = look(UiAssets.emptyRegion, UiAssets.emptyRegion);
        onLooks = new GraphicRegion[][] { look(UiAssets.resumeMenuNormal, UiAssets.resumeMenuSelected),
                look(UiAssets.resumePlayMovieNormal, UiAssets.resumePlayMovieSelected),
                look(UiAssets.resumeNextNormal, UiAssets.resumeNextSelected) };
        offLooks = new GraphicRegion[][] { none, look(UiAssets.resumeResMovieNormal, UiAssets.resumeResMovieSelected),
                none };
        ChildContainer group = new ChildContainer(host, 547, 850, 826, 64, 6);
        TimePlate backdrop = new TimePlate(group, UiAssets.resumePopUpWideBg, 547, 850, 0);
        ImageSequenceGlyph menu = new ImageSequenceGlyph(group, onLooks[0], 633, 862, 100, 3);
        ImageSequenceGlyph movie = new ImageSequenceGlyph(group, onLooks[1], 840, 862, 100, 3);
        ImageSequenceGlyph next = new ImageSequenceGlyph(group, onLooks[2], 1165, 862, 100, 3);
        choices = new ImageSequenceGlyph[] { menu, movie, next };

        headerContainer = group;
        overlayNames = new String[] { "group", "backdrop", "menu", "movie", "next" };
        overlays = new Overlay[] { group, backdrop, menu, movie, next };
        buttons = new Overlay[] { menu, movie, next };
    }

    /**
     * A button's looks for its normal, focused and chosen states.
     */
    private static GraphicRegion[] look(GraphicRegion normal, GraphicRegion selected)
    {
        return new GraphicRegion[] { normal, selected, selected };
    }

    /**
     * Gives the button its on or off look; it keeps the state it shows.
     */
    public void setLook(int button, boolean on)
    {
        choices[button].setFrames(on ? onLooks[button] : offLooks[button]);
    }
}
