package unnamed;

import java.awt.event.KeyEvent;

/**
 * A menu in the title's focus chain. MenuScreen moves focus from menu to menu and tells its
 * PlayerController, which calls the on* hooks below; the focused menu gets the keys first.
 */
public abstract class MenuButton
{
    protected MenuButton parentMenu;
    protected int pendingIndex = -1;

    public MenuButton getParent()
    {
        return this.parentMenu;
    }

    public void setPendingIndex(int index)
    {
        this.pendingIndex = index;
    }

    /**
     * The item that takes focus when this menu is focused without a given item.
     */
    public int getFocusIndex()
    {
        return getSelectedIndex();
    }

    public abstract int getSelectedIndex();

    /**
     * Shows the menu with the item at index focused; a negative index means getFocusIndex().
     */
    public abstract void onOpen(int index);

    /**
     * Hides the menu.
     */
    public abstract void onClose();

    /**
     * Keeps the menu shown, unfocused, under a child that opened from it.
     */
    public abstract void onChildOpened();

    public void onReOpen(int index)
    {
        onOpen(index);
    }

    /**
     * Focus left the chain altogether: this menu and every menu above it close.
     */
    public void onCloseAll()
    {
        for (MenuButton menu = this; menu != null; menu = menu.getParent())
        {
            menu.onClose();
        }
    }

    /**
     * A menu that is not a child took focus from this one.
     */
    public void onLoseFocus()
    {
        onClose();
    }

    /**
     * Focus came back from a menu that was not a child; focusButton is the item to focus.
     */
    public void onGainFocus(int focusButton, int exitType)
    {
        onOpen(focusButton);
    }

    /**
     * Focus came back from a child menu that closed; focusButton is the item to focus.
     */
    public void onChildClosed(int focusButton, int exitType)
    {
        onOpen(focusButton);
    }

    /**
     * Focus moved here from a menu that is neither parent nor child, which closes.
     */
    public void onTransition(MenuButton fromMenu, int index)
    {
        fromMenu.onClose();
        onOpen(index);
    }

    /**
     * Makes this menu the focused one.
     */
    public abstract void activate();

    public void open(int index)
    {
        onOpen(index);
    }

    public void close()
    {
        onClose();
    }

    /**
     * The item in focus, read before the menu is reopened so restoreState can put it back.
     */
    public int getFocusState()
    {
        return getSelectedIndex();
    }

    /**
     * After a reopen without a given item, focus returns to the one that had it before.
     */
    public void restoreState(int focusState, int index)
    {
        if (index < 0 && focusState >= 0)
        {
            onOpen(focusState);
        }
    }

    /**
     * The keys this menu acts on; the others go on to the playing title.
     */
    protected abstract boolean handlesKey(int keyCode);

    protected abstract void handleKey(KeyEvent e);

    public void keyPressed(KeyEvent e)
    {
        if (handlesKey(e.getKeyCode()))
        {
            handleKey(e);
            e.consume();
        }
    }

    public void keyTyped(KeyEvent e)
    {
        if (handlesKey(e.getKeyCode()))
        {
            e.consume();
        }
    }

    public void keyReleased(KeyEvent e)
    {
        if (handlesKey(e.getKeyCode()))
        {
            e.consume();
        }
    }
}
