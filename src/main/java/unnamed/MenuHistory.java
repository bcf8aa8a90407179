package unnamed;

/**
 * The menus the viewer came from: the one to go back to when a playlist started from a menu ends,
 * and the title's menu shown on demand.
 */
public interface MenuHistory
{
    /** Opens the current title's menu at the item. */
    public void show(int index);

    /** Forgets the menus and shows the top menu in the language. */
    public void showState(Language language);

    /** Puts the current title's menu on the item, showing it when update is set. */
    public void showWithFlag(int index, boolean update);

    /** Goes back to the menu the last playlist was started from. */
    public void back(int index);

    /** A playlist starts: the menu that has focus now is the one to come back to. */
    public void onPlaylistStarted(FeatureInfo playlist, int item);
}
