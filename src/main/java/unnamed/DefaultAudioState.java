package unnamed;

/**
 * The title's player controller: the feature's playlist plays on a playback screen with its idle
 * timer, and the playlists linked from the menus (the deleted scenes) play one after another when
 * several are chosen.
 */
public class DefaultAudioState extends AudioState
{
    public DefaultAudioState(PlaybackEngine engine, PlaylistSpec[] playlists, StreamSelector selector)
    {
        super(engine, playlists);
        selector.setProvider(this);
    }

    protected MediaItemPlayer createBasicPlaylist(PlaylistSpec p)
    {
        if (p.getType() == 13)
        {
            return new IdleTimeoutScreen((PlaybackEngine) getPlayer(), this, p);
        }
        return super.createBasicPlaylist(p);
    }

    protected MediaItemPlayer createLinkedPlaylist(PlaylistSpec p)
    {
        return new VamPlaylistPlayer(getPlayer(), this, p);
    }
}
