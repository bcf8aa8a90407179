/*
 * Runs a feature menu page whose cells are read from the row cells[getMaxVolume()] and matched
 * against the MenuScreen's position and stream status. The three playPlaylistItem methods push a
 * pick into the MenuScreen, set the playlist or chapter flag, refresh state, let isCellBusy either
 * focus a fallback button or resume or start playback, and then pass the audio or subtitle stream
 * at the pick minus one to showItem or hideItem. The flags are cleared only in setCurrentIndex.
 * createItem and updateState pick per-language menus and header frames by the top menu language
 * when languageList holds entries.
 */
package unnamed;

import java.util.ArrayList;

public class FeaturePlaylistMenu extends PageNavigator implements ItemFactory {

    /**
     * Set by playPlaylistItemA and B, and chapterSelected by C; isCellBusy plays only when both
     * are true, otherwise it moves focus.
     */
    private boolean playlistSelected;
    private boolean chapterSelected;
    /**
     * When it has entries, the position of the top menu language in it picks the header frame in
     * updateState and the menu slot in createItem.
     */
    private ArrayList languageList;

    /**
     * Slots line up with languageList positions when it has entries, else with the index given to
     * createItem; alternateMenus is used when bonusFlag is true.
     */
    private final MenuBase[] normalMenus;
    private final MenuBase[] alternateMenus;

    public FeaturePlaylistMenu(PlaybackEngine engine, String scenarioId, MenuButton defaultButton, MenuBase scenarioMenu, MenuBase menuVariant) {
        super(engine, scenarioId, defaultButton, scenarioMenu);

        this.normalMenus = ItemUtil.asArray(scenarioMenu);
        this.alternateMenus = ItemUtil.asArray(menuVariant);
    }

    public void updateState() {
        super.updateState();

        // The frame falls back from the top menu language to Language.DEFAULT to 0; e.g. a list
        // with DEFAULT at position 1 and no entry for the top language shows frame 1.
        if (languageList != null && !languageList.isEmpty()) {
            DebugLog.log(2, "setupMenu - updateState - UniversalReservedGprs.getTopMenuLanguage() = " + UniversalReservedGprs.getTopMenuLanguage());
            int index = languageList.indexOf(screen.toLanguage(UniversalReservedGprs.getTopMenuLanguage()));
            int index2 = languageList.indexOf(Language.DEFAULT);

            if (index >= 0) {
                ((MenuBase) getMenuItem()).findButton("header").setFrame(index);
            } else if (index2 >= 0) {
                ((MenuBase) getMenuItem()).findButton("header").setFrame(index2);
            } else {
                ((MenuBase) getMenuItem()).findButton("header").setFrame(0);
            }
        }
    }

    public void setCurrentIndex(int index) {
        // Clearing the flags first means changing page forgets earlier picks, so bothSelected
        // stays false until a playlist and a chapter are picked again.
        clearSelections();
        super.setCurrentIndex(index);
    }

    protected int findDefaultIndex() {
        // A first visit always focuses 0; otherwise the chapter cell at the current position, then
        // the scene cell, then the playing stream's cell, which is -1 when none matches.
        if (UniversalReservedGprs.isFirstVisit()) {
            return 0;
        }

        int index = findIndexByTypeA();
        if (index == -1) {
            index = findIndexByTypeB();
            if (index < 0) {
                index = findPlayingIndex();
            }
        }
        return index;
    }

    /**
     * selectedIndex is 1-based for the stream lookup, so a pick of 1 reads audio stream 0. When
     * sync is enabled, reassignIndices spreads the current position to the other player slots
     * before the flag, state and focus are updated.
     */
    public void playPlaylistItemA(int selectedIndex) {
        ((MenuScreen) this.screen).setSelectedIndex(selectedIndex);
        this.reassignIndices();
        markPlaylistSelected();
        this.updateState();
        // The playing stream's cell is the button focused when isCellBusy does not play.
        this.isCellBusy(findPlayingIndex());
        try{
            // Any failure, such as a pick of 0 reading element -1 or a null anywhere in the chain,
            // is logged at level 4 and ignored; state and focus changes made above stay.
            StreamEntry streamListItem = this.screen.getController().getCurrentPlaylistOrMenu().getItem().getAudioStreams()[selectedIndex-1];
            this.showItem(streamListItem);
        } catch (Exception e) {
            DebugLog.log(4, "Exception in checking stream from feature playlist");
        }
    }

    /**
     * Same steps as playPlaylistItemA, except the pick goes through setTrack and reassignIndices
     * is not called.
     */
    public void playPlaylistItemB(int selectedVolume) {
        ((MenuScreen) this.screen).setTrack(selectedVolume);
        markPlaylistSelected();
        this.updateState();
        this.isCellBusy(findPlayingIndex());
        try{
            StreamEntry streamListItem = this.screen.getController().getCurrentPlaylistOrMenu().getItem().getAudioStreams()[selectedVolume-1];
            this.showItem(streamListItem);
        } catch (Exception e) {
            DebugLog.log(4, "Exception in checking stream from feature playlist");
        }
    }

    public void playPlaylistItemC(int optionIndex) {
        // The reset comes before setOption, so the option is applied after the shared state is
        // reset with true and the current time.
        UniversalReservedGprs.reset(true, UniversalReservedGprs.currentTime());

        ((MenuScreen) this.screen).setOption(optionIndex, true);
        markChapterSelected();
        this.updateState();
        // Here the fallback focus is the chapter cell matching the position, not the playing
        // stream's cell.
        this.isCellBusy(findIndexByTypeA());
        try{
            // The subtitle stream at optionIndex - 1 goes to hideItem; failures are logged and
            // ignored as in playPlaylistItemA.
            StreamEntry streamListItem = this.screen.getController().getCurrentPlaylistOrMenu().getItem().getSubtitleStreams()[optionIndex-1];
            this.hideItem(streamListItem);
        } catch (Exception e) {
            DebugLog.log(4, "Exception in checking stream from feature playlist");
        }
    }

    // Set repeat mode
    public void setRepeatMode(boolean repeatLast) {
        UniversalReservedGprs.setChapterRepeat(repeatLast);
        this.updateState();
    }

    /**
     * If a chapter cell matches the position, it plays when both picks are made and otherwise
     * focuses defaultIndex. If only a scene cell matches, it plays when both picks are made,
     * focuses that scene cell after a chapter pick alone, and otherwise focuses defaultIndex. With
     * no match it plays at once. Playing means resume when ready, else start the feature.
     */
    public void isCellBusy(int defaultIndex) {
        if (this.findIndexByTypeA() != -1) {
            if (this.bothSelected()) {
                if (((MenuScreen) this.screen).isReady()) {
                    this.screen.resumePlayback();
                } else {
                    PlaylistController.startFeaturePlayback();
                }
            } else {
                // E.g. after playPlaylistItemA alone with a chapter cell at the position,
                // chapterSelected is false, so focus goes to the playing stream's cell passed in.
                this.focusButton(defaultIndex);
            }
        } else if (this.hasMatchingItem()) {
            if (this.bothSelected()) {
                if (((MenuScreen) this.screen).isReady()) {
                    this.screen.resumePlayback();
                } else {
                    PlaylistController.startFeaturePlayback();
                }
            } else if (chapterSelected) {
                // Only this branch uses a chapter pick alone: e.g. after playPlaylistItemC with no
                // playlist pick, no chapter cell and a scene cell at the position, focus moves to
                // that scene cell.
                this.focusButton(this.findIndexByTypeB());
            } else {
                focusButton(defaultIndex);
            }
        } else {
            // With neither a chapter nor a scene cell at the position, no pick is needed before
            // playing.
            if (((MenuScreen) this.screen).isReady())  {
                this.screen.resumePlayback();
            } else {
                PlaylistController.startFeaturePlayback();
            }
        }
    }

    /**
     * Returns the first cell in row getMaxVolume() whose audio stream number equals the screen
     * status or passes matchesCurrent, or is -1 while isSpecialMode or isAlternateMode holds; -1
     * if none. DualSlot cells are tested through their ready item when the screen is ready, else
     * their idle item, and are skipped when that item is not an AudioStreamCommand.
     */
    public int findPlayingIndex() {
        int index;
        for (index = 0; index < cells[((MenuScreen) this.screen).getMaxVolume()].length; ++index) {
            if (cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof AudioStreamCommand) {
                int id = ((AudioStreamCommand) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getStreamNumber();
                if (id == ((MenuScreen) this.screen).getStatus() || this.matchesCurrent(id)) {
                    return index;
                }
                // A cell with stream number -1 is accepted whenever either mode holds, so it wins
                // over any exact match later in the row.
                if ((this.isSpecialMode() || this.isAlternateMode()) && ((AudioStreamCommand) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getStreamNumber() == -1) {
                    return index;
                }
            } else
            if (cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof DualSlot) {
                if (((MenuScreen) this.screen).isReady() && ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem() instanceof AudioStreamCommand) {
                    int id = ((AudioStreamCommand) ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem()).getStreamNumber();
                    if (id == ((MenuScreen) this.screen).getStatus() || this.matchesCurrent(id)) {
                        return index;
                    }
                    if ((this.isSpecialMode() || this.isAlternateMode()) && ((AudioStreamCommand) ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem()).getStreamNumber() == -1) {
                        return index;
                    }
                } else if (!((MenuScreen) this.screen).isReady() && ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem() instanceof AudioStreamCommand) {
                    int id = ((AudioStreamCommand) ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem()).getStreamNumber();
                    if (id == ((MenuScreen) this.screen).getStatus() || this.matchesCurrent(id)) {
                        return index;
                    }
                    if ((this.isSpecialMode() || this.isAlternateMode()) && ((AudioStreamCommand) ((DualSlot) cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem()).getStreamNumber() == -1) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Any one of three conditions is enough: the screen is not playing, the secondary mode is
     * UNDETERMINED, or the secondary type is SPECIAL.
     */
    private boolean isSpecialMode() {
        return !((MenuScreen) this.screen).isPlaying() ||
                StreamSelector.getSecondaryMode(this.screen.getController().getCurrentPlaylistOrMenu()) == Descriptor.UNDETERMINED ||
                StreamSelector.getSecondaryType(this.screen.getController().getCurrentPlaylistOrMenu()) == ButtonNames.SPECIAL;
    }

    /**
     * True only when the secondary type is ALTERNATE and no subtitle stream is found for the
     * secondary language with the DEFAULT descriptor and type.
     */
    private boolean isAlternateMode() {
        return StreamSelector.getSecondaryType(this.screen.getController().getCurrentPlaylistOrMenu()) == ButtonNames.ALTERNATE
                && StreamSelector.findStreamIndexByType(
                this.screen.getController().getCurrentPlaylistOrMenu().getItem().getSubtitleStreams(), StreamSelector.getSecondaryLanguage(this.screen.getController().getCurrentPlaylistOrMenu()), Descriptor.DEFAULT, ButtonNames.DEFAULT
        ) == -1;
    }

    /**
     * Needs a known status and id (neither -1), an ALTERNATE secondary type, and the secondary
     * language equal, by ==, to the one stored for id.
     */
    private boolean matchesCurrent(int id) {
        return ((MenuScreen) this.screen).getStatus() != -1
                && id != -1
                && StreamSelector.getSecondaryType(this.screen.getController().getCurrentPlaylistOrMenu()) == ButtonNames.ALTERNATE
                && StreamSelector.getSecondaryLanguage(this.screen.getController().getCurrentPlaylistOrMenu()) == StreamSelector.getSecondaryLanguageAt(this.screen.getController().getCurrentPlaylistOrMenu(), id);
    }

    /**
     * Returns the first chapter cell whose mapped chapter equals getPosition, with the same ready
     * or idle choice for DualSlot cells as findPlayingIndex, or -1.
     */
    public int findIndexByTypeA() {
        int index;
        for (index = 0; index < this.cells[((MenuScreen) this.screen).getMaxVolume()].length; ++index) {
            if (this.cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof ChapterJumpCommand) {
                if (((ChapterJumpCommand) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getMappedChapter() == ((MenuScreen) this.screen).getPosition()) {
                    return index;
                }
            } else if (this.cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof DualSlot) {
                if (((MenuScreen) this.screen).isReady() && ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem() instanceof ChapterJumpCommand) {
                    if (((ChapterJumpCommand) ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem()).getMappedChapter() == ((MenuScreen) this.screen).getPosition()) {
                        return index;
                    }
                } else if (!((MenuScreen) this.screen).isReady() && ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem() instanceof ChapterJumpCommand) {
                    if (((ChapterJumpCommand) ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem()).getMappedChapter() == ((MenuScreen) this.screen).getPosition()) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Same scan as findIndexByTypeA but for scene cells compared by mapped scene.
     */
    public int findIndexByTypeB() {
        int index;
        for (index = 0; index < this.cells[((MenuScreen) this.screen).getMaxVolume()].length; ++index) {
            if (this.cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof SceneJumpCommand) {
                if (((SceneJumpCommand) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getMappedScene() == ((MenuScreen) this.screen).getPosition()) {
                    return index;
                }
            } else if (this.cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof DualSlot) {
                if (((MenuScreen) this.screen).isReady() && ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem() instanceof SceneJumpCommand) {
                    if (((SceneJumpCommand) ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem()).getMappedScene() == ((MenuScreen) this.screen).getPosition()) {
                        return index;
                    }
                } else if (!((MenuScreen) this.screen).isReady() && ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem() instanceof SceneJumpCommand) {
                    if (((SceneJumpCommand) ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem()).getMappedScene() == ((MenuScreen) this.screen).getPosition()) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }


    /**
     * True exactly when findIndexByTypeB would return 0 or more, by the same scan.
     */
    public boolean hasMatchingItem() {
        for (int index = 0; index < this.cells[((MenuScreen) this.screen).getMaxVolume()].length; ++index) {
            if (this.cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof SceneJumpCommand) {
                if (((SceneJumpCommand) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getMappedScene() == ((MenuScreen) this.screen).getPosition()) {
                    return true;
                }
            } else if (this.cells[((MenuScreen) this.screen).getMaxVolume()][index] instanceof DualSlot) {
                if (((MenuScreen) this.screen).isReady() && ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem() instanceof SceneJumpCommand) {
                    if (((SceneJumpCommand) ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getReadyItem()).getMappedScene() == ((MenuScreen) this.screen).getPosition()) {
                        return true;
                    }
                } else if (!((MenuScreen) this.screen).isReady() && ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem() instanceof SceneJumpCommand) {
                    if (((SceneJumpCommand) ((DualSlot) this.cells[((MenuScreen) this.screen).getMaxVolume()][index]).getIdleItem()).getMappedScene() == ((MenuScreen) this.screen).getPosition()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    protected void showItem(StreamEntry streamListItem) {
        // Called by playPlaylistItemA and B with the picked audio stream after state and focus are
        // updated.
        Log.checkStream(this.screen, streamListItem);
    }

    protected void hideItem(StreamEntry streamListItem) {
        // Called by playPlaylistItemC with the picked subtitle stream.
        Log.checkAlternateStream(this.screen, streamListItem);
    }

    // method to clear selections
    private void clearSelections() {
        playlistSelected = false;
        chapterSelected = false;
    }

    // This method is used to enable playlist selected
    protected void markPlaylistSelected() {
        playlistSelected = true;
    }

    // This method is used to enable chapter selected
    protected void markChapterSelected() {
        chapterSelected = true;
    }

    // true when both a playlist and a chapter were selected
    protected boolean bothSelected() {
        // chapterSelected == true reads the same as chapterSelected alone.
        return playlistSelected && chapterSelected == true;
    }

    protected void reassignIndices() {
        // With sync enabled, copies the screen position to every player slot from 0 to
        // getLastIndex inclusive except getMaxVolume; e.g. last index 3 and max volume 1 updates
        // slots 0, 2 and 3.
        if (this.screen.isSyncEnabled()) {
            for (int index = 0; index <= ((AudioState) ((MenuScreen) this.screen).getPlayer())
                    .getLastIndex(); ++index) {
                if (index != ((MenuScreen) this.screen).getMaxVolume()) {
                    ((AudioState) ((MenuScreen) this.screen).getPlayer()).setPosition(index,
                            ((MenuScreen) this.screen).getPosition());
                }
            }
        }
    }

    public MenuItem createItem(boolean bonusFlag, int index) {
        // With languageList entries, index is ignored and the slot comes from the top menu
        // language, then Language.DEFAULT, then 0; without entries, index picks the slot directly
        // and one outside the array throws ArrayIndexOutOfBoundsException.
        if (this.languageList != null && !this.languageList.isEmpty()) {
            DebugLog.log(2, "setupMenu - UniversalReservedGprs.getTopMenuLanguage() = " + UniversalReservedGprs.getTopMenuLanguage());
            int index2 = this.languageList.indexOf(this.screen.toLanguage(UniversalReservedGprs.getTopMenuLanguage()));
            int index3 = languageList.indexOf(Language.DEFAULT);
            if (index2 >= 0) {
                if (bonusFlag) {
                    return this.alternateMenus[index2];
                }
                return this.normalMenus[index2];
            }
            if (index3 >= 0) {
                if (bonusFlag) {
                    return this.alternateMenus[index3];
                }
                return this.normalMenus[index3];
            }
            if (bonusFlag) {
                return this.alternateMenus[0];
            }
            return this.normalMenus[0];
        } else {
            if (bonusFlag) {
                return this.alternateMenus[index];
            }
            return this.normalMenus[index];
        }
    }
}
