package unnamed;

/**
 * The subtitle menu: its cells (SubtitleActions) show one of the current title's subtitle streams
 * or turn subtitles off, and the page's indicators show the choice. The choice is the title's, so
 * it holds when the title plays, and it is kept in the player's registers across titles.
 */
public class SubtitleMenu extends PageNavigator
{
    public SubtitleMenu(PlaybackEngine engine, String id, MenuButton parent, MenuBase view)
    {
        super(engine, id, parent, view);
    }

    /**
     * Shows subtitle stream (counted from 1), or no subtitles for -1.
     */
    public void selectSubtitle(int stream)
    {
        AudioState controller = this.screen.getController();
        MediaItemPlayer title = controller.getCurrentPlaylistOrMenu();
        if (stream == -1)
        {
            title.setSubtitlesShowing(false);
        }
        else
        {
            title.setSelection(title.getAudioStreamNumber(), stream, true);
        }
        SubtitleController.getInstance().apply(StreamSelector.fillSelection(title));
        controller.showStreams();
    }
}
