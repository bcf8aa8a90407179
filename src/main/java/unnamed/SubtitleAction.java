package unnamed;

/**
 * A cell of the subtitle menu: it shows its subtitle stream, or turns subtitles off for -1.
 */
public class SubtitleAction extends MenuAction
{
    private final SubtitleMenu menu;
    private final int stream;

    public SubtitleAction(SubtitleMenu menu, int stream)
    {
        this.menu = menu;
        this.stream = stream;
    }

    public void execute()
    {
        this.menu.selectSubtitle(this.stream);
    }
}
