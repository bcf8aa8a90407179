package unnamed;

/**
 * The setup menu's item that goes on to the movie: it resumes the playing title, or starts the
 * feature from the top menu, as the setup menu decides when no chapter or scene is to be picked.
 */
public class SetupEntry extends MenuAction
{
    private final FeaturePlaylistMenu menu;

    public SetupEntry(FeaturePlaylistMenu menu)
    {
        this.menu = menu;
    }

    public void execute()
    {
        this.menu.isCellBusy(this.menu.getFocusedIndex());
    }
}
