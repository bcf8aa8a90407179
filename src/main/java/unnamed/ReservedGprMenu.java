/*
 * Menu page that builds its own button items and drives focus for main and popup menus. Buttons
 * come from parallel normal and selected arrays, picked by the top-menu language when a language
 * list is given and by item index otherwise. A main menu that has slot tables (hasPopup) moves
 * focus between slots, where starts maps an item index to a slot and ends maps a slot to an item
 * index, or -1 when the slot is empty. Slots form three groups of eight (0–7, 8–15, 16–23) and two
 * triples (24–26, 27–29). Popup menus follow simpler rules based on the ready state, the back
 * button and the linked menu.
 */
package unnamed;

import java.util.ArrayList;

public class ReservedGprMenu
    extends PageNavigator
    implements ItemFactory {

    /**
     * Holds the unselected buttons, parallel to selectedButtons and indexed by language position
     * or by item index.
     */
    private final MenuBase[] normalButtons;
    private final MenuBase[] selectedButtons;
    /**
     * Its positions index both button arrays; null or empty means buttons are picked by item
     * index.
     */
    private ArrayList languageList;

    public ReservedGprMenu(PlaybackEngine menu, String id, MenuBase[] buttons, MenuBase[] selected, ArrayList supportedLanguages) {
        // buttons[0] is handed to the base class, so the array must have at least one entry.
        super(menu, id, null, buttons[0]);
        normalButtons = buttons;
        selectedButtons = selected;
        languageList = supportedLanguages;
    }

    public ReservedGprMenu(PlaybackEngine menu, String id, MenuBase[] buttons, MenuBase[] selected) {
        // No language list, so createItem picks buttons by item index.
        this(menu, id, buttons, selected, null);
    }

    public ReservedGprMenu(PlaybackEngine menu, String id, MenuBase button, MenuBase selected) {
        // Single-button form: each button becomes a one-element array, so only item index 0 is
        // valid.
        this(menu, id, ItemUtil.asArray(button), ItemUtil.asArray(selected));
    }

    public void updateState() {
        // The base update runs first, and the steps below adjust the item after it.
        super.updateState();
        if (screen.isInPlayback() || screen.isInPreview()) {
            // The playback clock reading is narrowed to int before it is stored as the item's
            // timestamp.
            getMenuItem().setTimestamp((int)PlaybackClock.getCurrentTime());
        }
        // Applies only to a ready main menu past its first visit when this is not the screen's
        // first button; getMenuItem must then be a MainMenuGraphics.
        if (screen.isMainMenu() && ((MenuScreen)screen).getFirstButton() != this && ((MenuScreen)screen).isReady() && !UniversalReservedGprs.isFirstVisit()){
            // Refreshes only when the saved menu position is out of view.
            if (!(
                    (MainMenuGraphics)getMenuItem()
                    ).isItemVisible(UniversalReservedGprs.getSavedMenuPosition())
                    ){
                ((MainMenuGraphics)getMenuItem()).refresh();
            }
        }
    }

        /**
         * Sets only the state field back to the default value.
         */
        protected void setDefaultState()
        {
            state = MenuStates.DEFAULT;
        }

        public void onSelect(MenuButton button, int index)
        {
            // A FeaturePlaylistMenu button is activated and then selected here with the same index
            // passed twice; every other button type takes the base path.
            if((button instanceof FeaturePlaylistMenu) != true)
            {
                super.onSelect(button, index);
            }
            else
            {
                button.activate();
                selectItem(index, index);
            }
        }

    public MenuItem createItem(boolean selected, int index) {
        // Language mode ignores the index argument. Example: with a list of three where the
        // top-menu language sits at position 1, buttons[1] is returned for every index.
        if (languageList != null && !languageList.isEmpty()) {
            DebugLog.log(2, "mainMenu - UniversalReservedGprs.getTopMenuLanguage() = " + UniversalReservedGprs.getTopMenuLanguage());
            // The screen converts the top-menu setting before the lookup; -1 means that language
            // is not listed.
            int languageIndex = languageList.indexOf(this.screen.toLanguage(UniversalReservedGprs.getTopMenuLanguage()));
            // Used when the language is absent; if Language.DEFAULT is absent too, position 0 is
            // used.
            int defaultIndex = languageList.indexOf(Language.DEFAULT);
            if (languageIndex >= 0) {
                if (selected) {
                    return selectedButtons[languageIndex];
                } else {
                    return normalButtons[languageIndex];
                }
            } else if (defaultIndex >= 0) {
                if (selected) {
                    return selectedButtons[defaultIndex];
                } else {
                    return normalButtons[defaultIndex];
                }
            } else if (selected) {
                return selectedButtons[0];
            } else {
                return normalButtons[0];
            }
        } else if (selected) {
            return selectedButtons[index];
        } else {
            return normalButtons[index];
        }
    }

    /**
     * Scans the row of cells at the screen's max volume and returns the first cell that is a
     * SelectableButton or a LinkButton.
     */
    public int findFirstSelectable() {
        for (int i = 0; i < cells[((MenuScreen) this.screen).getMaxVolume()].length; i++) {
            if (cells[((MenuScreen) this.screen).getMaxVolume()][i] instanceof SelectableButton) {
                return i;
            } else if (cells[((MenuScreen) this.screen).getMaxVolume()][i] instanceof LinkButton) {
                return i;
            } else if (cells[((MenuScreen) this.screen).getMaxVolume()][i] instanceof DualSlot) {
                DualSlot slot = (DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][i];
                // A DualSlot counts when the item matching the screen's state is selectable: the
                // ready item while ready, the idle item otherwise.
                if (((MenuScreen) this.screen).isReady() && (slot.getReadyItem() instanceof SelectableButton || slot.getReadyItem() instanceof LinkButton)) {
                    return i;
                } else if (!((MenuScreen) this.screen).isReady() && (slot.getIdleItem() instanceof SelectableButton || slot.getIdleItem() instanceof LinkButton)) {
                    return i;
                }
            }
        }
        // If nothing is found, 0 is returned, the same as a hit on the first cell.
        return 0;
    }

    /**
     * On a main menu with slots, focus steps left in slots 8–23 and moves backward within each
     * triple to the nearest occupied slot, with some moves allowed only while not ready. Cases
     * that break out of the switch reach the hide check at the end.
     */
    public void activateSelected() {
        if (this.screen.isMainMenu() && hasPopup()) {
            int[] starts = getStarts();
            int[] ends = getEnds();
            switch(starts[getFocusedIndex()]) {
                case  0:
                case  1:
                case  2:
                case  3:
                case  4:
                case  5:
                case  6:
                case  7:
                    // For slots 0–7, focus jumps ahead two items only while not ready and the slot
                    // eight higher is occupied (for example 3 checks 11).
                    if (!((MenuScreen) this.screen).isReady()) {
                        if (ends[starts[getFocusedIndex()] + 8] != -1) {
                            setFocus(getFocusedIndex() + 2);
                            return;
                        }
                    }
                    break;
                case  8:
                case  9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    stepLeft();
                    return;

                // Slot 24 wraps back to 26, then tries 25, and only while not ready.
                case 24:
                    if (!((MenuScreen) this.screen).isReady()) {
                        if (ends[26] != -1) {
                            setFocus(ends[26]);
                            return;
                        } else if (ends[25] != -1) {
                            setFocus(ends[25]);
                            return;
                        }
                    }
                    break;
                // Slot 25 prefers 24; falling back to 26 needs a screen that is not ready.
                case 25:
                    if (ends[24] != -1) {
                        setFocus(ends[24]);
                        return;
                    } else if (!((MenuScreen) this.screen).isReady() && ends[26] != -1) {
                        setFocus(ends[26]);
                        return;
                    }
                    break;
                // Slot 26 goes to 25, then 24, whatever the ready state.
                case 26:
                    if (ends[25] != -1) {
                        setFocus(ends[25]);
                        return;
                    } else if (ends[24] != -1) {
                        setFocus(ends[24]);
                        return;
                    }
                    break;
                // The second triple repeats the pattern: 27 goes to 29 then 28 (only while not
                // ready), 28 to 27 then 29, and 29 to 28 then 27.
                case 27:
                    if (!((MenuScreen) this.screen).isReady()) {
                        if (ends[29] != -1) {
                            setFocus(ends[29]);
                            return;
                        } else if (ends[28] != -1) {
                            setFocus(ends[28]);
                            return;
                        }
                    }
                    break;
                case 28:
                    if (ends[27] != -1) {
                        setFocus(ends[27]);
                        return;
                    } else if (!((MenuScreen) this.screen).isReady() && ends[29] != -1) {
                        setFocus(ends[29]);
                        return;
                    }
                    break;
                case 29:
                    if (ends[28] != -1) {
                        setFocus(ends[28]);
                        return;
                    } else if (ends[27] != -1) {
                        setFocus(ends[27]);
                        return;
                    }
                    break;

                default:
                    break;
            }
        } else if (this.screen.isPopupMenu()) {
            if (getFocusedIndex() == 0) {
                return;
            }
            if (this.screen.hasBackButton() && ((MenuScreen) this.screen).isReady() && getFocusedIndex() == getItemCount() - 1) {
                return;
            }
            super.moveUp();
        }
        // A ready screen that is not a popup hides its menu here, including main-menu cases that
        // broke out of the switch.
        if (!this.screen.isPopupMenu() && ((MenuScreen) this.screen).isReady()) {
            this.screen.hideMenu();
        }
    }

    /**
     * Works as the mirror of activateSelected and never hides the menu. Slots 0–7 step right if
     * the slot eight higher is occupied, 8–15 step right, and 16–23 move focus back two items.
     * Each triple moves forward with wraparound (24→25→26→24, 27→28→29→27), skipping empty slots.
     */
    public void releaseSelected() {
        if (this.screen.isMainMenu() && hasPopup()) {
            int[] starts = getStarts();
            int[] ends = getEnds();
            switch(starts[getFocusedIndex()]) {
                case  0:
                case  1:
                case  2:
                case  3:
                case  4:
                case  5:
                case  6:
                case  7:
                    if (ends[starts[getFocusedIndex()] + 8] != -1) {
                        stepRight();
                    }
                    break;

                case  8:
                case  9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                    stepRight();
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    setFocus(getFocusedIndex() - 2);
                    break;

                // Triple moves here do not depend on the ready state.
                case 24:
                    if (ends[25] != -1) {
                        setFocus(ends[25]);
                    } else if (ends[26] != -1) {
                        setFocus(ends[26]);
                    }
                    break;
                case 25:
                    if (ends[26] != -1) {
                        setFocus(ends[26]);
                    } else if (ends[24] != -1) {
                        setFocus(ends[24]);
                    }
                    break;
                case 26:
                    if (ends[24] != -1) {
                        setFocus(ends[24]);
                    } else if (ends[25] != -1) {
                        setFocus(ends[25]);
                    }
                    break;
                case 27:
                    if (ends[28] != -1) {
                        setFocus(ends[28]);
                    } else if (ends[29] != -1) {
                        setFocus(ends[29]);
                    }
                    break;
                case 28:
                    if (ends[29] != -1) {
                        setFocus(ends[29]);
                    } else if (ends[27] != -1) {
                        setFocus(ends[27]);
                    }
                    break;
                case 29:
                    if (ends[27] != -1) {
                        setFocus(ends[27]);
                    } else if (ends[28] != -1) {
                        setFocus(ends[28]);
                    }
                    break;

                default:
                    break;
            }
        } else if (this.screen.isPopupMenu()) {
            // On a ready popup the last item never moves; with a back button, the item before it
            // doesn't either.
            if (((MenuScreen) this.screen).isReady()) {
                if (this.screen.hasBackButton() && getFocusedIndex() == getItemCount() - 2) {
                    return;
                } else if (getFocusedIndex() == getItemCount() - 1) {
                    return;
                }
            } else if (!((MenuScreen) this.screen).isReady() && this.screen.linkedMenu != null && getFocusedIndex() == getItemCount() - 1) {
                this.screen.pendingIndex = this.screen.getLinkedIndex();
                this.screen.showMenu(this.screen.linkedMenu, 0);
                return;
            }
            // All other popup cases move down through the base class.
            super.moveDown();
        } else {
            // Screens that are neither a main menu with slots nor a popup use the base behaviour.
            super.releaseSelected();
        }
    }

    /**
     * Outside a main menu with slots, a popup only jumps from the back button on a ready screen to
     * item 0 and otherwise ignores the key; other screens use the base behaviour.
     */
    protected void moveUp() {
        if (!this.screen.isMainMenu() || !hasPopup()) {
            if (this.screen.isPopupMenu()) {
                if (((MenuScreen) this.screen).isReady() && this.screen.hasBackButton() && getFocusedIndex() == getItemCount() - 1) {
                    setFocus(0);
                }
                return;
            } else {
                super.moveUp();
                return;
            }
        }
        int[] starts = getStarts();
        int[] ends = getEnds();
        switch(starts[getFocusedIndex()]) {
            case  0:
            case  1:
            case  2:
            case  3:
            case  4:
            case  5:
            case  6:
            case  7:
                {
                    // Focus index 0 has no predecessor; otherwise the previous slot's item is used
                    // only if its group name matches.
                    int nextIndex = (getFocusedIndex() != 0) ? ends[starts[getFocusedIndex()] - 1] : -1;
                    if (nextIndex != -1 && !getMenuItem().getGroupName(getFocusedIndex()).equals(getMenuItem().getGroupName(nextIndex))) {
                        nextIndex = -1;
                    }
                    // With no usable neighbour, the first triple is tried from the layout side: 24
                    // then 25 normally, or 25 then 24 in the alternate layout. Then come 26, 28,
                    // 27, 29 and finally the top index.
                    if (nextIndex == -1) {
                        int side;
                        int firstRow;
                        int secondRow;
                        side = getStartSide();
                        firstRow = (side == 0) ? 24 : 25;
                        secondRow = (side == 0) ? 25 : 24;
                        if (ends[firstRow] != -1) {
                            nextIndex = ends[firstRow];
                        } else if (ends[secondRow] != -1) {
                            nextIndex = ends[secondRow];
                        } else if (ends[26] != -1) {
                            nextIndex = ends[26];
                        } else if (ends[28] != -1) {
                            nextIndex = ends[28];
                        } else if (ends[27] != -1) {
                            nextIndex = ends[27];
                        } else if (ends[29] != -1) {
                            nextIndex = ends[29];
                        } else {
                            nextIndex = getTopIndex();
                        }
                    }
                    setFocus(nextIndex);
                }
                return;
            case  8:
            case  9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                {
                    // For slots 8–15, the scan goes back to the nearest occupied slot not below 8.
                    // It stops at the first occupied slot and focuses it only when the group name
                    // matches.
                    String category = getMenuItem().getGroupName(getFocusedIndex());
                    boolean same = false;
                    int nextIndex;
                    nextIndex = starts[getFocusedIndex()] - 1;
                    while (nextIndex >= 8) {
                        if (ends[nextIndex] == -1) {
                            --nextIndex;
                            continue;
                        } else if (category.equals(getMenuItem().getGroupName(ends[nextIndex]))) {
                            same = true;
                            setFocus(ends[nextIndex]);
                        }
                        break;
                    }
                    // With no match, the fallback order is 26, 25, 24, 29, 28, 27; if all are
                    // empty, focus does not change.
                    if (!same) {
                        if (ends[26] != -1) {
                            setFocus(ends[26]);
                        } else if (ends[25] != -1) {
                            setFocus(ends[25]);
                        } else if (ends[24] != -1) {
                            setFocus(ends[24]);
                        } else if (ends[29] != -1) {
                            setFocus(ends[29]);
                        } else if (ends[28] != -1) {
                            setFocus(ends[28]);
                        } else if (ends[27] != -1) {
                            setFocus(ends[27]);
                        }
                    }
                }
                return;

            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                {
                    // Slots 16–23 follow the same rule, with 16 as the floor.
                    String category = getMenuItem().getGroupName(getFocusedIndex());
                    boolean same = false;
                    int nextIndex = starts[getFocusedIndex()] - 1;
                    while (nextIndex >= 16) {
                        if (ends[nextIndex] == -1) {
                            --nextIndex;
                            continue;
                        } else if (category.equals(getMenuItem().getGroupName(ends[nextIndex]))) {
                            same = true;
                            setFocus(ends[nextIndex]);
                        }
                        break;
                    }
                    if (!same) {
                        if (ends[26] != -1) {
                            setFocus(ends[26]);
                        } else if (ends[25] != -1) {
                            setFocus(ends[25]);
                        } else if (ends[24] != -1) {
                            setFocus(ends[24]);
                        } else if (ends[29] != -1) {
                            setFocus(ends[29]);
                        } else if (ends[28] != -1) {
                            setFocus(ends[28]);
                        } else if (ends[27] != -1) {
                            setFocus(ends[27]);
                        }
                    }
                }
                return;

            // From the first triple, up goes to the matching slot of the second triple (24→27,
            // 25→28, 26→29), then to the others, then to the top index.
            case 24:
                if (ends[27] != -1) {
                    setFocus(ends[27]);
                } else if (ends[28] != -1) {
                    setFocus(ends[28]);
                } else if (ends[29] != -1) {
                    setFocus(ends[29]);
                } else {
                    setFocus(getTopIndex());
                }
                return;
            case 25:
                if (ends[28] != -1) {
                    setFocus(ends[28]);
                } else if (ends[27] != -1) {
                    setFocus(ends[27]);
                } else if (ends[29] != -1) {
                    setFocus(ends[29]);
                } else {
                    setFocus(getTopIndex());
                }
                return;
            case 26:
                if (ends[29] != -1) {
                    setFocus(ends[29]);
                } else if (ends[28] != -1) {
                    setFocus(ends[28]);
                } else if (ends[27] != -1) {
                    setFocus(ends[27]);
                } else {
                    setFocus(getTopIndex());
                }
                return;
            // The second triple wraps to the top index.
            case 27:
            case 28:
            case 29:
                setFocus(getTopIndex());
                return;

            default:
                break;
        }
    }

    /**
     * Outside a main menu with slots, a ready popup with a back button first focuses the back item
     * (the last one) and hides the menu on the next press; without a back button it hides at once.
     * A popup that is not ready ignores the key, and other screens use the base behaviour.
     */
    protected void moveDown() {
        if (!this.screen.isMainMenu() || !hasPopup()) {
            if (this.screen.isPopupMenu()) {
                if (((MenuScreen) this.screen).isReady()) {
                    if (this.screen.hasBackButton()) {
                        if (getFocusedIndex() == getItemCount() - 1) {
                            this.screen.hideMenu();
                        } else {
                            setFocus(getItemCount() - 1);
                        }
                    } else {
                        this.screen.hideMenu();
                    }
                }
            } else {
                super.moveDown();
            }
            return;
        }
        int[] starts = getStarts();
        int[] ends = getEnds();
        switch(starts[getFocusedIndex()]) {
            case  0:
            case  1:
            case  2:
            case  3:
            case  4:
            case  5:
            case  6:
            case  7:
                {
                    // For slots 0–7, the next slot's item is rejected when its index is a multiple
                    // of the column count; for example, with 4 columns, index 8 is rejected.
                    int nextIndex = ends[starts[getFocusedIndex()] + 1];
                    if (nextIndex != -1 && nextIndex % this.screen.getColumnCount() == 0) {
                        nextIndex = -1;
                    }
                    // The fallback tries 27 or 28 first by layout side, then the other, then 29,
                    // 25, 24, 26 and finally the bottom index.
                    if (nextIndex == -1) {
                        int side;
                        int firstRow;
                        int secondRow;
                        side = getStartSide();
                        firstRow = (side == 0) ? 27 : 28;
                        secondRow = (side == 0) ? 28 : 27;
                        if (ends[firstRow] != -1) {
                            nextIndex = ends[firstRow];
                        } else if (ends[secondRow] != -1) {
                            nextIndex = ends[secondRow];
                        } else if (ends[29] != -1) {
                            nextIndex = ends[29];
                        } else if (ends[25] != -1) {
                            nextIndex = ends[25];
                        } else if (ends[24] != -1) {
                            nextIndex = ends[24];
                        } else if (ends[26] != -1) {
                            nextIndex = ends[26];
                        } else {
                            nextIndex = getBottomIndex();
                        }
                    }
                    setFocus(nextIndex);
                }
                return;

            case  8:
            case  9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                {
                    // For slots 8–15, the scan goes forward to the nearest occupied slot up to 15
                    // and focuses it only if the group name matches; the scan stops at that first
                    // occupied slot.
                    String category = getMenuItem().getGroupName(getFocusedIndex());
                    boolean same = false;
                    int nextIndex;
                    nextIndex = starts[getFocusedIndex()] + 1;
                    while (nextIndex <= 15) {
                        if (ends[nextIndex] == -1) {
                            ++nextIndex;
                            continue;
                        } else if (category.equals(getMenuItem().getGroupName(ends[nextIndex]))) {
                            same = true;
                            setFocus(ends[nextIndex]);
                        }
                        break;
                    }
                    // With no match, the fallback order is 29, 28, 27, 26, 25, 24; focus stays if
                    // all are empty.
                    if (!same) {
                        if (ends[29] != -1) {
                            setFocus(ends[29]);
                        } else if (ends[28] != -1) {
                            setFocus(ends[28]);
                        } else if (ends[27] != -1) {
                            setFocus(ends[27]);
                        } else if (ends[26] != -1) {
                            setFocus(ends[26]);
                        } else if (ends[25] != -1) {
                            setFocus(ends[25]);
                        } else if (ends[24] != -1) {
                            setFocus(ends[24]);
                        }
                    }
                }
                return;

            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                {
                    // Slots 16–23 follow the same rule, with 23 as the ceiling.
                    String category = getMenuItem().getGroupName(getFocusedIndex());
                    boolean same = false;
                    int nextIndex = starts[getFocusedIndex()] + 1;
                    while (nextIndex <= 23) {
                        if (ends[nextIndex] == -1) {
                            ++nextIndex;
                            continue;
                        } else if (category.equals(getMenuItem().getGroupName(ends[nextIndex]))) {
                            same = true;
                            setFocus(ends[nextIndex]);
                        }
                        break;
                    }
                    if (!same) {
                        if (ends[29] != -1) {
                            setFocus(ends[29]);
                        } else if (ends[28] != -1) {
                            setFocus(ends[28]);
                        } else if (ends[27] != -1) {
                            setFocus(ends[27]);
                        } else if (ends[26] != -1) {
                            setFocus(ends[26]);
                        } else if (ends[25] != -1) {
                            setFocus(ends[25]);
                        } else if (ends[24] != -1) {
                            setFocus(ends[24]);
                        }
                    }
                }
                return;

            // The first triple goes straight to the bottom index.
            case 24:
            case 25:
            case 26:
                getBottomIndex();
                setFocus(getBottomIndex());
                return;

            // The second triple wraps to its match in the first (27→24, 28→25, 29→26), then to the
            // others, then to the bottom index.
            case 27:
                if (ends[24] != -1) {
                    setFocus(ends[24]);
                } else if (ends[25] != -1) {
                    setFocus(ends[25]);
                } else if (ends[26] != -1) {
                    setFocus(ends[26]);
                } else {
                    setFocus(getBottomIndex());
                }
                return;
            case 28:
                if (ends[25] != -1) {
                    setFocus(ends[25]);
                } else if (ends[24] != -1) {
                    setFocus(ends[24]);
                } else if (ends[26] != -1) {
                    setFocus(ends[26]);
                } else {
                    setFocus(getBottomIndex());
                }
                return;
            case 29:
                if (ends[26] != -1) {
                    setFocus(ends[26]);
                } else if (ends[25] != -1) {
                    setFocus(ends[25]);
                } else if (ends[24] != -1) {
                    setFocus(ends[24]);
                } else {
                    setFocus(getBottomIndex());
                }
                return;

            default:
                break;
        }
    }

    /**
     * A popup records the index as pending before activation.
     */
    public void activateCell(int index) {
        if (this.screen.isPopupMenu()) {
            this.screen.pendingIndex = index;
            // While not ready, the linked index opens the linked menu instead of activating; any
            // other index resets that menu's highlight to item 0 and then activates normally.
            if (this.screen.linkedMenu != null && !((MenuScreen) this.screen).isReady()) {
                if (this.screen.getLinkedIndex() == index) {
                    this.screen.showMenu(this.screen.linkedMenu, 0);
                    return;
                }
                this.screen.linkedMenu.getMenuItem().highlight(0);
            }
        }
        super.activateCell(index);
    }

    /**
     * Slot navigation is on exactly when the regular end table exists.
     */
    public boolean hasPopup() {
        return regularEnds != null;
    }

    /**
     * A ready main menu past its first visit restores focus to the item in the saved slot;
     * otherwise the first selectable cell gets focus.
     */
    public int getFocusIndex() {
        if (this.screen.isMainMenu()) {
            if (((MenuScreen) this.screen).isReady() && !UniversalReservedGprs.isFirstVisit()) {
                // Gives -1 if the saved slot is empty.
                return isCellBusy(UniversalReservedGprs.getSavedMenuPosition());
            } else {
                return findFirstSelectable();
            }
        } else {
            return super.getFocusIndex();
        }
    }

    /**
     * Returns the item index in the given slot of the current end table, or -1 for an empty slot.
     */
    public int isCellBusy(int index) {
        return getEnds()[index];
    }

    /**
     * Returns the slot-to-item table of the wide layout when isSelected is true, and of the
     * regular layout otherwise.
     */
    public int getUpperIndex(boolean isSelected, int index) {
        return ((isSelected) ? wideEnds : regularEnds)[index];
    }

    /**
     * Returns the item-to-slot table of the wide or the regular layout, picked by isSelected.
     */
    public int getLowerIndex(boolean isSelected, int index) {
        return ((isSelected) ? wideStarts : regularStarts)[index];
    }

    /**
     * Clears the pending index, recomputes the first indices, and passes them and the new
     * selection to the menu item, which must be a MenuBase, before the base class updates.
     */
    public void setCurrentIndex(int index) {
        this.screen.pendingIndex = -1;
        updateFirstIndices();
        ((MenuBase) getMenuItem()).setFirstIndices(firstKvIndex, firstMjIndex);
        ((MenuBase) getMenuItem()).setSelectedIndex(index);
        super.setCurrentIndex(index);
    }

    /**
     * Does the same preparation as setCurrentIndex but keeps any pending index.
     */
    public void activateItem(int index) {
        updateFirstIndices();
        ((MenuBase) getMenuItem()).setFirstIndices(firstKvIndex, firstMjIndex);
        ((MenuBase) getMenuItem()).setSelectedIndex(index);
        super.activateItem(index);
    }

    /**
     * A popup highlights the focused item and forwards the action to its parent, which must be an
     * ActionTarget.
     */
    public void onSelectAction() {
        if (this.screen.isPopupMenu()) {
            getMenuItem().highlight(getFocusedIndex());
            if (getParent() != null) {
                ((ActionTarget) getParent()).onSelectAction();
            }
        } else {
            super.onSelectAction();
        }
    }

    /**
     * A popup is locked out only in the alternate layout while the screen is not ready.
     */
    public boolean isLockedOut() {
        if (this.screen.isPopupMenu()) {
            return this.screen.isAlternateLayout() && !((MenuScreen) this.screen).isReady();
        } else {
            return super.isLockedOut();
        }
    }

    /**
     * Returns 1 for the alternate layout and 0 otherwise; the side decides which slot of a triple
     * up and down try first.
     */
    protected int getStartSide() {
        return (this.screen.isAlternateLayout()) ? 1 : 0;
    }
}
