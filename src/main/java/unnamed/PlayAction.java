package unnamed;

/**
 * The main menu's Play: the menus close and the feature plays, for the chosen version and
 * language.
 */
public class PlayAction extends MenuAction implements SelectableButton
{
    private final PlaybackEngine engine;

    public PlayAction(PlaybackEngine engine)
    {
        this.engine = engine;
    }

    public String getLabel()
    {
        return "Play";
    }

    public boolean hasLabel()
    {
        return true;
    }

    public boolean isSelectable()
    {
        return true;
    }

    public void execute()
    {
        ((MenuScreen) this.engine).resetFocus();
        PlaylistController.startFeaturePlayback();
    }
}
