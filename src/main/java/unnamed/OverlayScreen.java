package unnamed;

/**
 * A screen of overlays laid over the menus on the title's screen; the widgets build theirs in
 * their constructors, on the stage they are given.
 */
public class OverlayScreen extends Screen
{
    public OverlayScreen(AppContext stage)
    {
    }
}
