package unnamed;

import java.awt.event.KeyEvent;

/**
 * A menu of cells (MenuActions), one row of cells for each feature version, laid out on the
 * screen's slot grid: starts[focus] gives an item's slot and ends[slot] the item in a slot, -1
 * for an empty one. Slots 0-7, 8-15 and 16-23 are three runs of eight and 24-29 two groups of
 * three jump targets; cells fill the runs in order. The regular tables hold the cells shown from
 * the top menu, the wide ones those shown as a pop-up during playback. The arrows move the focus
 * over the grid, Enter runs the focused cell and the return key goes back to the parent menu.
 */
public class PageNavigator extends MenuOption implements ActionTarget
{
    /** The slots on one run of the grid. */
    public static final int RUN_LENGTH = 8;

    protected PlaybackEngine screen;
    protected MenuAction[][] cells = new MenuAction[][] { new MenuAction[0] };
    protected MenuStates state;
    protected int[] regularStarts;
    protected int[] regularEnds;
    protected int[] wideStarts;
    protected int[] wideEnds;
    protected int firstKvIndex = -1;
    protected int firstMjIndex = -1;
    protected int currentIndex = -1;
    private final String id;

    public PageNavigator(PlaybackEngine engine, String id, MenuButton parent, MenuBase view)
    {
        super(engine, parent, view);
        this.screen = engine;
        this.id = id;
        setDefaultState();
    }

    /**
     * The same cells for every feature version.
     */
    public void setCells(MenuAction[] row)
    {
        int versions = Math.max(1, this.screen.getVersions().length);
        this.cells = new MenuAction[versions][];
        for (int i = 0; i < versions; i++)
        {
            this.cells[i] = row;
        }
        buildSlots();
    }

    private void buildSlots()
    {
        int count = this.cells[0].length;
        this.regularStarts = new int[count];
        this.regularEnds = new int[30];
        for (int slot = 0; slot < this.regularEnds.length; slot++)
        {
            this.regularEnds[slot] = -1;
        }
        for (int i = 0; i < count && i < 3 * RUN_LENGTH; i++)
        {
            this.regularStarts[i] = i;
            this.regularEnds[i] = i;
        }
        this.wideStarts = this.regularStarts;
        this.wideEnds = this.regularEnds;
    }

    protected void setDefaultState()
    {
        this.state = MenuStates.DEFAULT;
    }

    public void onClose()
    {
        super.onClose();
        setDefaultState();
    }

    public String toString()
    {
        return this.id;
    }

    public int getItemCount()
    {
        return this.cells[((MenuScreen) this.screen).getMaxVolume()].length;
    }

    /**
     * The cell at index in the current version's row; a DualSlot gives its side for the
     * current mode.
     */
    protected MenuAction getCell(int index)
    {
        MenuAction cell = this.cells[((MenuScreen) this.screen).getMaxVolume()][index];
        if (cell instanceof DualSlot)
        {
            cell = ((MenuScreen) this.screen).isReady() ? ((DualSlot) cell).getReadyItem()
                    : ((DualSlot) cell).getIdleItem();
        }
        return cell;
    }

    public int[] getStarts()
    {
        return ((MenuScreen) this.screen).isReady() ? this.wideStarts : this.regularStarts;
    }

    public int[] getEnds()
    {
        return ((MenuScreen) this.screen).isReady() ? this.wideEnds : this.regularEnds;
    }

    public int getTopIndex()
    {
        return 0;
    }

    public int getBottomIndex()
    {
        return getItemCount() - 1;
    }

    /**
     * Opens on the item findDefaultIndex gives, or on the one last focused.
     */
    public int getFocusIndex()
    {
        int index = findDefaultIndex();
        return index >= 0 ? index : getFocusedIndex();
    }

    protected int findDefaultIndex()
    {
        return this.currentIndex;
    }

    public void focusButton(int index)
    {
        if (index >= 0 && index < getItemCount())
        {
            setFocus(index);
        }
    }

    public void setFocus(int index)
    {
        if (index >= 0 && index < getItemCount())
        {
            super.setFocus(index);
        }
    }

    /**
     * Focus to the same place in the run before this one.
     */
    public void stepLeft()
    {
        int slot = getStarts()[getFocusedIndex()];
        if (slot >= RUN_LENGTH && getEnds()[slot - RUN_LENGTH] != -1)
        {
            setFocus(getEnds()[slot - RUN_LENGTH]);
        }
    }

    /**
     * Focus to the same place in the run after this one.
     */
    public void stepRight()
    {
        int slot = getStarts()[getFocusedIndex()];
        if (slot < 2 * RUN_LENGTH && getEnds()[slot + RUN_LENGTH] != -1)
        {
            setFocus(getEnds()[slot + RUN_LENGTH]);
        }
    }

    protected void moveUp()
    {
        setFocus(Math.max(getTopIndex(), getFocusedIndex() - 1));
    }

    protected void moveDown()
    {
        setFocus(Math.min(getBottomIndex(), getFocusedIndex() + 1));
    }

    public void activateSelected()
    {
        stepLeft();
    }

    public void releaseSelected()
    {
        stepRight();
    }

    /**
     * A locked-out menu takes no Enter.
     */
    public boolean isLockedOut()
    {
        return getItemCount() == 0;
    }

    /**
     * Runs the cell at index, after marking it the current item.
     */
    public void activateCell(int index)
    {
        activateItem(index);
        onSelectAction();
        getCell(index).run();
    }

    public void activateItem(int index)
    {
        this.currentIndex = index;
    }

    public void setCurrentIndex(int index)
    {
        this.currentIndex = index;
        setFocus(index);
    }

    public int getCurrentIndex()
    {
        return this.currentIndex;
    }

    public void selectItem(int focus, int current)
    {
        setFocus(focus);
        activateItem(current);
    }

    /**
     * A child menu was chosen from the item at index.
     */
    public void onSelect(MenuButton button, int index)
    {
        selectItem(index, index);
        button.activate();
    }

    /**
     * Marks the chosen item in the view.
     */
    public void onSelectAction()
    {
        getMenuItem().highlight(getFocusedIndex());
    }

    /**
     * The first item in the run after the first and in the last run, for the view's separators.
     */
    protected void updateFirstIndices()
    {
        int[] ends = getEnds();
        this.firstKvIndex = -1;
        this.firstMjIndex = -1;
        for (int slot = 15; slot >= 8; slot--)
        {
            if (ends[slot] != -1)
            {
                this.firstKvIndex = ends[slot];
            }
        }
        for (int slot = 23; slot >= 16; slot--)
        {
            if (ends[slot] != -1)
            {
                this.firstMjIndex = ends[slot];
            }
        }
    }

    public void handleKey(KeyEvent e)
    {
        switch (e.getKeyCode())
        {
        case KeyEvent.VK_LEFT:
            activateSelected();
            break;
        case KeyEvent.VK_RIGHT:
            releaseSelected();
            break;
        case KeyEvent.VK_UP:
            moveUp();
            break;
        case KeyEvent.VK_DOWN:
            moveDown();
            break;
        case KeyEvent.VK_ENTER:
            if (!isLockedOut())
            {
                SoundBank.play(SoundBank.selectSound);
                activateCell(getFocusedIndex());
            }
            else
            {
                SoundBank.play(SoundBank.errorSound);
            }
            break;
        default:
            super.handleKey(e);
        }
    }
}
