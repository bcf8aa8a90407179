package unnamed;

/**
 * A menu's item that goes back: the focus returns to the menu it was opened from.
 */
public class ExitAction extends MenuAction
{
    private final PlaybackEngine engine;

    public ExitAction(PlaybackEngine engine)
    {
        this.engine = engine;
    }

    public void execute()
    {
        ((MenuScreen) this.engine).focusPrevious();
    }
}
