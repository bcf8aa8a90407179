package unnamed;

/**
 * The feature's resume point as the playback screens see it: ResumeState keeps the point in the
 * player's registers, saved when the feature is stopped part way. The resume prompt asks for a
 * playlist to be resumed; its playback screen then starts at the saved time, and the request is
 * served once that playlist plays from there.
 */
public class ResumeManager
{
    private static final ResumeManager instance = new ResumeManager();

    /** The playlist the viewer chose to resume, or -1. */
    private int requestedPlaylist = -1;

    public static ResumeManager getInstance()
    {
        return instance;
    }

    /**
     * The feature was stopped part way: a time past its start is saved.
     */
    public boolean hasResumePoint()
    {
        return ResumeState.getResumeTime() > 0;
    }

    public void requestResume(int playlistId)
    {
        this.requestedPlaylist = playlistId;
    }

    public boolean isResumeRequested()
    {
        return this.requestedPlaylist != -1;
    }

    /**
     * The playlist plays from a chosen position now; when it is the one to resume, the request is
     * served.
     */
    public void setPlaylistId(int playlistId)
    {
        if (playlistId == this.requestedPlaylist)
        {
            clear();
        }
    }

    public void clear()
    {
        this.requestedPlaylist = -1;
    }
}
