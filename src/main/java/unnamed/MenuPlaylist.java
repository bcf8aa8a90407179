package unnamed;

/**
 * The top menu's background: it plays over and over while its menu is up.
 */
public class MenuPlaylist extends MediaItemPlayer
{
    public MenuPlaylist(MenuScreen screen, PlaylistSpec item)
    {
        super(screen, item);
    }

    public void onMediaEnd()
    {
        start();
    }
}
