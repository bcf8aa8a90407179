package unnamed;

/**
 * A playlist with no media: playing it ends it at once, so its end action runs.
 */
public class EmptyPlaylist extends MediaItemPlayer
{
    public EmptyPlaylist(PlaybackEngine engine, PlaylistSpec item)
    {
        super(engine, item);
    }

    protected void start()
    {
        onMediaEnd();
    }
}
