package unnamed;

/**
 * The menu of a playlist, shown over it for a while: refresh brings up the menu the title
 * assigned to its playlist and times it, and it is taken down again when the title's menu timeout
 * has passed (onIdleTimeout) or it is hidden.
 */
public class PlaylistMenu implements PlaybackState
{
    private final MenuScreen screen;
    /** The playlist whose menu this is. */
    protected FeatureInfo playlist;

    public PlaylistMenu(MenuScreen screen, AudioState controller, PlaylistSpec item)
    {
        this.screen = screen;
        this.playlist = controller.getPlaylist(item.getId());
    }

    public MenuStack getMenuStack()
    {
        return this.screen;
    }

    public void refresh()
    {
        this.screen.addKeyTarget((MediaItemPlayer) this.playlist);
        this.screen.scheduleTimer(((PlaybackEngine) this.screen).getTimeoutSeconds() * 1000L, this);
    }

    public void onHide()
    {
        this.screen.removeKeyTarget((MediaItemPlayer) this.playlist);
    }

    public void onIdleTimeout()
    {
        onHide();
    }
}
