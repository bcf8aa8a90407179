package unnamed;

/**
 * The disc's playback and the BD-Live stream share the player's video: while a segment of the
 * stream plays, the disc's playlists have lost it.
 */
public class BWSMVideoLossHandler
{
    /**
     * A segment of the title's BD-Live stream holds the video.
     */
    public static boolean isActive()
    {
        ContentStage stage = PlaylistController.getPlayer().getPreviewStage();
        return stage != null && stage.getPlayer() != null;
    }
}
