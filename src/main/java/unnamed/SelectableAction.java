/*
 * Selects the current entry of the menu that owns parentScreen's menu item.
 */
package unnamed;

public class SelectableAction extends MenuAction
{
    protected MenuOption parentScreen;

    public void execute()
    {
        ((MenuBase)this.parentScreen.getMenuItem()).selectCurrent();
    }
}
