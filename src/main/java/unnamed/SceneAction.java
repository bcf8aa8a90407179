package unnamed;

/**
 * An entry on the Deleted Scenes menu (the first plays them all): Enter closes the menus and
 * plays the entry's playlist, and the menu it was chosen from comes back when the playlist ends.
 */
public class SceneAction extends MenuAction
{
    private final PlaybackEngine engine;
    private final int playlistId;

    public SceneAction(PlaybackEngine engine, int playlistId)
    {
        this.engine = engine;
        this.playlistId = playlistId;
    }

    public void execute()
    {
        final MenuScreen screen = (MenuScreen) this.engine;
        final MenuButton menu = screen.getActiveButton();
        BasicController player = (BasicController) screen.getPlayer();
        player.getPlaylist(this.playlistId).setAction(new Runnable()
        {
            public void run()
            {
                screen.getPlayer().showTopMenu();
                screen.setFocusedButton(menu);
            }
        });
        screen.resetFocus();
        player.playPlaylist(this.playlistId);
    }
}
