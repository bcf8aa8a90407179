package unnamed;

import java.awt.event.KeyEvent;

/**
 * A panel of a PanelStack: a column of items in its view with one current item. While it is the
 * stack's current panel it gets the keys: up and down step through the items, and past either
 * end, or sideways, the key goes to the stack, which moves the focus on (moveUp, moveDown,
 * moveLeft, moveRight); Enter chooses the current item (onIndexChanged) and the return key goes
 * back to the menu the stack opened from. Each move of the current item is told to the other
 * panels through the stack (notifyOthers, kind 1) and plays the panel's sounds.
 */
public abstract class ThumbnailComponent
{
    protected PlaybackEngine engine;
    protected MenuItem view;
    /** The panel's area on screen: its view. */
    protected MenuItem bounds;
    protected PanelStack stack;
    /** Played when a move of the current item is committed; null plays none. */
    protected MediaPlayerWrapper sound;
    /** Played as the current item moves; null plays none. */
    protected MediaPlayerWrapper moveSound;
    protected int currentIndex;
    private int firstIndex;
    private int lastIndex = Integer.MAX_VALUE;

    public ThumbnailComponent(PlaybackEngine engine, MenuItem view)
    {
        this.engine = engine;
        this.view = view;
        this.bounds = view;
    }

    public PanelStack getStack()
    {
        return this.stack;
    }

    public void setStack(PanelStack stack)
    {
        this.stack = stack;
    }

    public MenuItem getMenuItem()
    {
        return this.view;
    }

    public int getItemCount()
    {
        return this.view.getItemCount();
    }

    public int getCurrentIndex()
    {
        return this.currentIndex;
    }

    /**
     * Makes index the current item without showing or telling anything.
     */
    public void setFocusIndex(int index)
    {
        this.currentIndex = index;
    }

    /**
     * Keeps the up and down keys within the items first to last.
     */
    public void setFocusRange(int first, int last)
    {
        this.firstIndex = first;
        this.lastIndex = last;
    }

    /**
     * Shows the panel with the focus (true) or without it (false).
     */
    public void setActive(boolean active)
    {
        if (active)
        {
            onEnterPage();
        }
        else
        {
            onLeavePage();
        }
    }

    /**
     * Sets the sounds: a focus sound as the item moves, none on commit.
     */
    protected void clearPending()
    {
        this.moveSound = SoundBank.focusSound;
        this.sound = null;
    }

    /**
     * The panel took the focus: the view shows it on the current item.
     */
    protected void onEnterPage()
    {
        clearPending();
        this.view.onGainFocus(this.currentIndex);
    }

    /**
     * The panel lost the focus: the view keeps the current item marked as the chosen one.
     */
    protected void onLeavePage()
    {
        this.view.onLoseFocus(this.currentIndex);
    }

    /**
     * Moves the current item to index.
     */
    public void goToPage(int index)
    {
        int old = this.currentIndex;
        this.currentIndex = index;
        onSelectionMoved(index, old);
        if (index != old)
        {
            onCursorMoved(index, index - old);
        }
    }

    /**
     * The view follows the move; a real move is committed.
     */
    protected void onSelectionMoved(int index, int oldIndex)
    {
        this.view.moveSelection(oldIndex, index);
        if (index != oldIndex)
        {
            commitSelection();
        }
    }

    protected void commitSelection()
    {
        SoundBank.play(this.sound);
    }

    /**
     * The current item moved by direction to newIndex: the other panels are told (kind 1).
     */
    public void onCursorMoved(int newIndex, int direction)
    {
        SoundBank.play(this.moveSound);
        this.stack.notifyOthers(this, 1, newIndex);
        this.stack.refreshArrows();
    }

    /**
     * The current item was chosen.
     */
    public abstract void onIndexChanged(int newIndex);

    /**
     * Another panel of the stack told of a change: kind 0 the stack's current panel, 1 and 3 a
     * panel's current item, 2 the page shown.
     */
    public abstract void onDragEvent(int kind, int value);

    public void onActivated()
    {
        onIndexChanged(this.currentIndex);
    }

    /**
     * Whether the left key leaves the panel; otherwise it scrolls back.
     */
    public boolean hasPrevious()
    {
        return true;
    }

    /**
     * Whether the right key leaves the panel; otherwise it scrolls forward.
     */
    public boolean hasNext()
    {
        return true;
    }

    /**
     * Whether the up key leaves the panel.
     */
    public boolean isAtStart()
    {
        return this.currentIndex <= this.firstIndex;
    }

    /**
     * Whether the down key leaves the panel.
     */
    public boolean isAtEnd()
    {
        return this.currentIndex >= Math.min(this.lastIndex, getItemCount() - 1);
    }

    protected void scrollForward()
    {
        goToPage(this.currentIndex + 1);
    }

    protected void scrollBackward()
    {
        goToPage(this.currentIndex - 1);
    }

    /**
     * The focus enters at the top.
     */
    public void moveFirst()
    {
        goToPage(0);
    }

    /**
     * The focus enters at the bottom.
     */
    public void moveLast()
    {
        goToPage(getItemCount() - 1);
    }

    /**
     * The focus enters from the left, on the current item.
     */
    public void movePrevious()
    {
        goToPage(this.currentIndex);
    }

    /**
     * The focus enters from the right, on the current item.
     */
    public void moveNext()
    {
        goToPage(this.currentIndex);
    }

    /**
     * Whether the panel takes the focus with an entry action: it does when it has items.
     */
    public boolean acceptsIndex(int action)
    {
        return getItemCount() > 0;
    }

    public void notifyUp()
    {
        if (isAtStart())
        {
            this.stack.moveUp();
        }
        else
        {
            goToPage(this.currentIndex - 1);
        }
    }

    public void notifyDown()
    {
        if (isAtEnd())
        {
            this.stack.moveDown();
        }
        else
        {
            goToPage(this.currentIndex + 1);
        }
    }

    public void notifyRight()
    {
        if (hasNext())
        {
            this.stack.moveRight();
        }
        else
        {
            scrollForward();
        }
    }

    public void notifySelect()
    {
        onActivated();
    }

    public void handleKey(KeyEvent e)
    {
        switch (e.getKeyCode())
        {
        case KeyEvent.VK_UP:
            notifyUp();
            break;
        case KeyEvent.VK_DOWN:
            notifyDown();
            break;
        case KeyEvent.VK_LEFT:
            if (hasPrevious())
            {
                this.stack.moveLeft();
            }
            else
            {
                scrollBackward();
            }
            break;
        case KeyEvent.VK_RIGHT:
            notifyRight();
            break;
        case KeyEvent.VK_ENTER:
            notifySelect();
            break;
        default:
            if (KeyCodes.isBackKey(e.getKeyCode()))
            {
                this.view.onReturn(this.currentIndex);
                this.stack.focusPrevious();
            }
        }
    }
}
