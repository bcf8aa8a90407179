package unnamed;

/**
 * Playlist menu navigator that passes currentMenu as both of the last two superclass arguments.
 */
public class ButtonNavigator extends FeaturePlaylistMenu
{
    public ButtonNavigator(PlaybackEngine owner, String name, MenuButton buttonA, MenuBase currentMenu)
    {
        super(owner, name, buttonA, currentMenu, currentMenu);
    }

    /**
     * Tries the type-A lookup, then type-B, and falls back to index 0 when both give -1, so the
     * result is never -1.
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
     * Moves focus away from this navigator. The target depends on whether the screen is ready and
     * whether the parent navigator is the pager.
     */
    public void isCellBusy(int index)
    {
        if (((MenuScreen) this.screen).isReady())
        {
            if (getParentNavigator() == this.screen.pager)
            {
                ((MenuScreen) this.screen).moveFocus(this.screen.pager, 1);
            }
            else
            {
                // With neither a back nor an up target there is nowhere to move focus, so the
                // screen is left instead.
                if(!this.screen.hasBackTarget() && !this.screen.hasUpTarget())
                {
                    this.screen.leave();
                }
                else
                {
                    if(this.screen.isTabbed())
                    {
                        this.screen.focusTab(this.screen.menuBar.getFocusIndex());
                    }
                    else
                    {
                        ((MenuScreen) this.screen).moveFocus(this.screen.menuBar, this.screen.menuBar.getFocusIndex());
                    }
                }
            }
        }
        else
        {
            if(getParentNavigator() == this.screen.pager)
            {
                // Focus the last return cell of the current volume, or the last item if there is none.
                int initialIndex = this.screen.pager.getOwner().getItemCount() - 1;
                // The loop keeps overwriting initialIndex, so the last ReturnCell in the row wins,
                // not the first.
                for (int i = 0; i < ((PageNavigator)this.screen.pager).cells[((MenuScreen) this.screen).getMaxVolume()].length; i++)
                {
                    if (((PageNavigator)this.screen.pager).cells[((MenuScreen) this.screen).getMaxVolume()][i] instanceof ReturnCell)
                    {
                        initialIndex = i;
                    }
                }

                ((MenuScreen) this.screen).moveFocus(this.screen.pager, initialIndex);
            }
            else
            {
                if(this.screen.isTabbed())
                {
                    if(!this.screen.hasUpTarget())
                    {
                        // With no up target, focus stays in this navigator and steps back one
                        // item.
                        select(getSelectedIndex() - 1);
                    }
                    else
                    {
                        this.screen.focusTab(this.screen.menuBar.getFocusIndex());
                    }
                }
                else
                {
                    ((MenuScreen) this.screen).moveFocus(this.screen.menuBar, this.screen.menuBar.getFocusIndex());
                }
            }
        }
    }

    /**
     * Returns the first cell in the max-volume row that wants default focus, and defers to the
     * superclass when none does.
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
                // A StateButton is judged by its ready button when the screen is ready and that
                // button is Focusable, otherwise by its idle button when the screen is not ready.
                if (cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof StateButton)
                {
                    // A ready screen whose ready button is not Focusable matches neither branch,
                    // so that cell is skipped.
                    if (!((MenuScreen) this.screen).isReady() || !(((StateButton) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyButton() instanceof Focusable))
                    {
                        if (!((MenuScreen) this.screen).isReady() && ((StateButton) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleButton() instanceof Focusable)
                        {
                            if (((Focusable) ((StateButton) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleButton()).isDefaultFocus())
                            {
                                return index;
                            }
                        }
                    }
                    else
                    {
                        if (((Focusable) ((StateButton) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyButton()).isDefaultFocus())
                        {
                            return index;
                        }
                    }
                }
            }
            index++;
        }
        return super.findIndexByTypeB();
    }
}
