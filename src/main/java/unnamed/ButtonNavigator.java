/*
 * Helps a menu decide where focus starts and where focus goes when it leaves this menu. Every
 * lookup reads the cell row chosen by the screen's getMaxVolume(). findDefaultIndex tries two
 * searches in turn, and findIndexByTypeB falls back to the parent class when no cell in that row
 * asks for default focus. isCellBusy sends focus to the linked menu, to the main menu, to a tab,
 * or hides the menu, depending on whether the screen is ready and whether this menu's parent is
 * the linked menu.
 */
package unnamed;

public class ButtonNavigator extends FeaturePlaylistMenu
{
    public ButtonNavigator(PlaybackEngine owner, String name, MenuButton buttonA, MenuBase currentMenu)
    {
        super(owner, name, buttonA, currentMenu, currentMenu);
    }

    /**
     * The two searches signal "not found" with -1, so they chain: type A first, then type B, then
     * index 0, which means the result is never negative.
     */
    public int findDefaultIndex()
    {
        int index = findIndexByTypeA();
        if (index == -1)
        {
            index = findIndexByTypeB();
            if (index == -1)
            {
                index = 0;
            }
        }
        return index;
    }

    /**
     * The ready branch and the not-ready branch each look at the same question first, whether the
     * parent is the linked menu. When ready, the linked menu gets focus at index 1. Otherwise the
     * menu is hidden if there is neither a back button nor an up target, and if either exists
     * focus goes to the main menu's focused entry. The index argument plays no part in any of
     * these choices.
     */
    public void isCellBusy(int index)
    {
        if (((MenuScreen) this.screen).isReady())
        {
            if (getParent() == this.screen.linkedMenu)
            {
                ((MenuScreen) this.screen).moveFocus(this.screen.linkedMenu, 1);
            }
            else
            {
                if(!this.screen.hasBackButton() && !this.screen.hasUpTarget())
                {
                    this.screen.hideMenu();
                }
                else
                {
                    if(this.screen.isGroupMode())
                    {
                        this.screen.focusTab(this.screen.mainMenu.getFocusIndex());
                    }
                    else
                    {
                        ((MenuScreen) this.screen).moveFocus(this.screen.mainMenu, this.screen.mainMenu.getFocusIndex());
                    }
                }
            }
        }
        else
        {
            if(getParent() == this.screen.linkedMenu)
            {
                // Focus the last return cell of the current volume, or the last item if there is none.
                int initialIndex = this.screen.linkedMenu.getMenuItem().getItemCount() - 1;
                // initialIndex is overwritten on every match, so the last ExitAction in the row
                // wins; with ExitAction cells at 2 and 5, focus goes to 5.
                for (int i = 0; i < this.screen.linkedMenu.cells[((MenuScreen) this.screen).getMaxVolume()].length; i++)
                {
                    if (this.screen.linkedMenu.cells[((MenuScreen) this.screen).getMaxVolume()][i] instanceof ExitAction)
                    {
                        initialIndex = i;
                    }
                }

                ((MenuScreen) this.screen).moveFocus(this.screen.linkedMenu, initialIndex);
            }
            else
            {
                // In group mode the up target decides the move: with no up target, focus steps one
                // back from the current selection, and with one, the main menu's focused tab is
                // shown.
                if(this.screen.isGroupMode())
                {
                    if(!this.screen.hasUpTarget())
                    {
                        setFocus(getSelectedIndex() - 1);
                    }
                    else
                    {
                        this.screen.focusTab(this.screen.mainMenu.getFocusIndex());
                    }
                }
                else
                {
                    ((MenuScreen) this.screen).moveFocus(this.screen.mainMenu, this.screen.mainMenu.getFocusIndex());
                }
            }
        }
    }

    /**
     * Walks the row from index 0 and returns the first cell that asks for default focus, either
     * directly as a Focusable or through a DualSlot's ready or idle item.
     */
    public int findIndexByTypeB()
    {
        int index = 0;
        while (index < cells[((MenuScreen) this.screen).getMaxVolume()].length)
        {
            if (cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof Focusable)
            {
                if (((Focusable) cells[((MenuScreen) this.screen).getMaxVolume()][index]).isDefaultFocus())
                {
                    return index;
                }
            }
            else
            {
                // A DualSlot is judged by its ready button when the screen is ready and that
                // button is Focusable, otherwise by its idle button when the screen is not ready.
                if (cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof DualSlot)
                {
                    if (!((MenuScreen) this.screen).isReady() || !(((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem() instanceof Focusable))
                    {
                        if (!((MenuScreen) this.screen).isReady() && ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem() instanceof Focusable)
                        {
                            if (((Focusable) ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem()).isDefaultFocus())
                            {
                                return index;
                            }
                        }
                    }
                    else
                    {
                        // Reached only when the screen is ready and the ready item is Focusable,
                        // so this cast cannot fail.
                        if (((Focusable) ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem()).isDefaultFocus())
                        {
                            return index;
                        }
                    }
                }
            }
            index++;
        }
        // No cell in this row claimed default focus, so the parent class's own search decides the
        // index.
        return super.findIndexByTypeB();
    }
}
