package unnamed;

import java.awt.event.KeyEvent;

/**
 * A menu with a view (its MenuItem) and one focused item. The focused menu's keys move the focus
 * (left/right), run the focused item (Enter), step up or down (up/down) and go back to the parent
 * menu (the return key). A menu that is an ItemFactory picks the view it shows each time it opens.
 */
public abstract class MenuOption extends MenuButton
{
    protected PlaybackEngine engine;
    protected MenuButton menuButton;
    protected MenuItem menuItem;
    protected int focusedIndex;
    /** The view chosen for the next showing; clearState drops it. */
    protected MenuItem pendingItem;

    protected MenuOption()
    {
    }

    protected MenuOption(PlaybackEngine engine, MenuButton button, MenuItem item)
    {
        this.engine = engine;
        this.menuButton = button;
        this.parentMenu = button;
        this.menuItem = item;
    }

    public MenuItem getMenuItem()
    {
        return this.menuItem;
    }

    public int getSelectedIndex()
    {
        return this.focusedIndex;
    }

    public int getFocusedIndex()
    {
        return this.focusedIndex;
    }

    public void activate()
    {
        ((MenuScreen) this.engine).setFocusedButton(this);
    }

    public void onOpen(int index)
    {
        if (this instanceof ItemFactory)
        {
            this.pendingItem = ((ItemFactory) this).createItem(((MenuScreen) this.engine).isReady(), 0);
        }
        if (this.pendingItem != null && this.pendingItem != this.menuItem)
        {
            this.menuItem.setVisible(false);
            this.menuItem = this.pendingItem;
        }
        this.engine.currentMenu = this;
        updateState();
        onShow(index < 0 ? getFocusIndex() : index);
    }

    /**
     * Brings the view up to date before it shows.
     */
    public void updateState()
    {
        this.menuItem.refresh();
    }

    /**
     * Shows the view with the item at index focused.
     */
    public void onShow(int index)
    {
        this.menuItem.setVisible(true);
        setFocus(index);
        this.menuItem.onGainFocus(this.focusedIndex);
    }

    public void onClose()
    {
        this.menuItem.setVisible(false);
        if (this.engine.currentMenu == this)
        {
            this.engine.currentMenu = getParent();
        }
        clearState();
    }

    public void onChildOpened()
    {
        this.menuItem.onLoseFocus(this.focusedIndex);
    }

    protected void clearState()
    {
        this.pendingItem = null;
    }

    /**
     * The number of items in this menu, which the focus steps through.
     */
    public int getItemCount()
    {
        return this.menuItem.getItemCount();
    }

    public void setFocus(int index)
    {
        int old = this.focusedIndex;
        this.focusedIndex = index;
        this.menuItem.moveSelection(old, index);
        if (old != index)
        {
            SoundBank.play(SoundBank.focusSound);
        }
    }

    /**
     * The item delta steps away from index, wrapping round at both ends.
     */
    public int stepIndex(int index, int delta)
    {
        int count = getItemCount();
        return count == 0 ? index : ((index + delta) % count + count) % count;
    }

    protected void selectPrevious()
    {
        setFocus(stepIndex(this.focusedIndex, -1));
    }

    protected void selectNext()
    {
        setFocus(stepIndex(this.focusedIndex, 1));
    }

    protected void onLeft()
    {
        selectPrevious();
    }

    protected void onRight()
    {
        selectNext();
    }

    /**
     * The up key; a menu whose items have an option above them overrides it.
     */
    protected void onPreviousOption()
    {
        selectPrevious();
    }

    /**
     * The down key; a menu whose items have an option below them overrides it.
     */
    protected void onEnter()
    {
        selectNext();
    }

    /**
     * A key the arrows, Enter and the return key leave: a digit chooses the item it numbers.
     */
    public void onKeyPress(int keyCode)
    {
        int index = keyCode - KeyEvent.VK_1;
        if (index >= 0 && index < getItemCount())
        {
            setFocus(index);
            onItemSelected(index);
        }
    }

    public void onItemSelected(int index)
    {
        this.menuItem.onSelect(index);
    }

    /**
     * Focus goes back to the parent menu; the top menu has none and keeps it.
     */
    public void focusPrevious()
    {
        if (getParent() != null)
        {
            ((MenuScreen) this.engine).focusPrevious();
        }
    }

    /**
     * A modal menu keeps every key from the title while it has focus.
     */
    public boolean isModal()
    {
        return false;
    }

    protected boolean handlesKey(int keyCode)
    {
        return isModal() || keyCode == KeyEvent.VK_LEFT || keyCode == KeyEvent.VK_RIGHT
                || keyCode == KeyEvent.VK_UP || keyCode == KeyEvent.VK_DOWN
                || keyCode == KeyEvent.VK_ENTER || KeyCodes.isBackKey(keyCode)
                || (keyCode >= KeyEvent.VK_1 && keyCode <= KeyEvent.VK_9);
    }

    public void handleKey(KeyEvent e)
    {
        switch (e.getKeyCode())
        {
        case KeyEvent.VK_LEFT:
            onLeft();
            break;
        case KeyEvent.VK_RIGHT:
            onRight();
            break;
        case KeyEvent.VK_UP:
            onPreviousOption();
            break;
        case KeyEvent.VK_DOWN:
            onEnter();
            break;
        case KeyEvent.VK_ENTER:
            SoundBank.play(SoundBank.selectSound);
            onItemSelected(this.focusedIndex);
            break;
        default:
            if (KeyCodes.isBackKey(e.getKeyCode()))
            {
                SoundBank.play(SoundBank.backSound);
                this.menuItem.onReturn(this.focusedIndex);
                focusPrevious();
            }
            else
            {
                onKeyPress(e.getKeyCode());
            }
        }
    }

    /**
     * Shows every item of the view in state.
     */
    protected void setItemState(int state)
    {
        ((MenuBase) this.menuItem).setAllStates(state);
    }
}
