/*
 * Keeps a stack of the menus the viewer left to start playlists, and moves focus back through
 * them. onPlaylistStarted pushes the player's active button. back pops the latest menu and focuses
 * it at the index, or shows the top menu once the stack is empty. showState sets the top-menu
 * register from the language's code, clears the stack and shows the top menu.
 */
package unnamed;

import java.util.Stack;

/**
 * The menus the viewer came from, latest on top of the store.
 */
class BasicMenuHistory implements MenuHistory
{
    private final BasicController controller;
    private final Stack store;

    BasicMenuHistory(BasicController controller, Stack store)
    {
        this.controller = controller;
        this.store = store;
    }

    /**
     * The menu kept for the controller's current playlist or menu; show and showWithFlag do
     * nothing when it is null.
     */
    private MenuButton getTitleMenu()
    {
        return (MenuButton) BasicController.menusOf(this.controller).get(this.controller.getCurrentPlaylistOrMenu());
    }

    public void show(int index)
    {
        MenuButton menu = getTitleMenu();
        if (menu != null)
        {
            BasicController.playerOf(this.controller).moveFocus(menu, index);
        }
    }

    public void showState(Language language)
    {
        UniversalReservedGprs.setTopMenu(language.getCode());
        this.store.clear();
        this.controller.showTopMenu();
    }

    public void showWithFlag(int index, boolean update)
    {
        MenuButton menu = getTitleMenu();
        if (menu != null)
        {
            // The index is stored on the menu either way; focus moves now only when update is set.
            menu.setPendingIndex(index);
            if (update)
            {
                show(index);
            }
        }
    }

    public void back(int index)
    {
        if (this.store.isEmpty())
        {
            this.controller.showTopMenu();
        }
        else
        {
            BasicController.playerOf(this.controller).moveFocus((MenuButton) this.store.pop(), index);
        }
    }

    public void onPlaylistStarted(FeatureInfo playlist, int item)
    {
        MenuButton menu = BasicController.playerOf(this.controller).getActiveButton();
        if (menu != null)
        {
            this.store.push(menu);
        }
    }
}
