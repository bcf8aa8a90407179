package unnamed;

/**
 * The view of a menu: what a MenuOption shows and tells about its items as focus moves over
 * them, is chosen, and leaves.
 */
public abstract class MenuItem
{
    public abstract void setVisible(boolean visible);

    public abstract void refresh();

    public abstract int getItemCount();

    /**
     * The menu took focus with the item at index focused.
     */
    public abstract void onGainFocus(int index);

    /**
     * The menu lost focus to a menu opened from the item at index.
     */
    public abstract void onLoseFocus(int index);

    public abstract void moveSelection(int fromIndex, int toIndex);

    /**
     * The item at index was chosen.
     */
    public abstract void onSelect(int index);

    /**
     * The return key left the menu from the item at index.
     */
    public abstract void onReturn(int index);

    /**
     * Marks the item at index as the chosen one.
     */
    public abstract void highlight(int index);

    /**
     * Shows a time in milliseconds on the view's time label.
     */
    public abstract void setTimestamp(int timestamp);

    /**
     * The group that the item at index belongs to.
     */
    public abstract String getGroupName(int index);

    /**
     * Shows text on the view's label called name.
     */
    public abstract void setValue(String name, String text);
}
