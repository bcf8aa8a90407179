/*
 * Plays as soon as it loads, and copies AudioState.restarting into suppressStartNotice first so a
 * restart skips the start event.
 */
package unnamed;

public class ResumePlaybackScreen extends PlaybackScreen
{
    public ResumePlaybackScreen(MenuScreen parentScreen, AudioState configurationSource, PlaylistSpec playlistId)
    {
        super(parentScreen, configurationSource, playlistId);
    }

    public void onLoad()
    {
        this.suppressStartNotice = AudioState.restarting;
        play();
    }
}
