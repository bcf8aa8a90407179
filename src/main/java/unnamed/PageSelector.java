package unnamed;

/**
 * Extends {@link ThumbnailComponent} and provides unique behavior
 * for page selectors in the menu system. Page selectors
 * control which collection of items in a Panel the user
 * is currently on.
 */
public class PageSelector extends ThumbnailComponent {

	/**
	 * The total number of pages the selector has.
	 */
	public static int pageCount;
	/**
	 * The currently selected page.
	 */
	protected int currentPage;
	/**
	 * Size of a page group; -1 when the pages are not split into groups.
	 */
	private int groupSize = -1;
	/**
	 * Set while snapping, to keep selection moves from being committed.
	 */
	private boolean dragging;

	/**
	 * Creates a new PageSelector.
	 *
	 * @param mc The PlaybackEngine of the Context this selector belongs to.
	 * @param panel The Panel this selector will be a part of.
	 */
	public PageSelector(PlaybackEngine mc, MenuItem panel) {
		super(mc, panel);
		// Ceiling division: 25 chapters at 10 a page give 2 + 1 = 3 pages. The field is static,
		// so each new selector overwrites it for every instance.
		pageCount = (mc.getCount() / mc.getChaptersPerPage())
				+ ((mc.getCount() % mc.getChaptersPerPage()) == 0 ? 0 : 1);
	}

	protected void clearPending() {
		moveSound = null;
		sound = SoundBank.pageSound;
	}

	/**
	 * Moves to the current or the last page without committing the selection.
	 * @param first Whether to stay on the current page instead of the last one.
	 */
	public void snapToPage(boolean first) {
		// While dragging is true, onSelectionMoved skips commitSelection. It must be cleared again
		// afterwards.
		dragging = true;
		goToPage(first ? getCurrentIndex() : getLastPage());
		getStack().refreshArrows();
		getMenuItem().onGainFocus(getCurrentIndex());
		dragging = false;
	}

	/**
	 * For Panels with a flexible number of elements, this method
	 * returns the index of the last page of the panel.
	 * @return The index of the last page.
	 */
	public int getLastPage() {
		// Returns 0 unless the panel is in the chapters menu and the screen is ready.
		if (getStack() != engine.chaptersMenu || !((MenuScreen)engine).isReady()) {
			return 0;
		}

		// Zero-based: count 25 at 10 a page gives page 2, and count 20 page 1.
		return (((MenuScreen)engine).getCount() - 1) / engine.getChaptersPerPage();
	}

	public void onIndexChanged(int newIndex) {
		// An index equal to pageCount is one past the last page and sends focus back.
		if (newIndex == pageCount) {
			((MenuScreen)engine).focusPrevious();
		} else if (groupSize != -1) {
			updateSelection(newIndex);
		} else if (engine.isVertical()) {
			if (getStack().getPanelCount() >= 3) {
				((ThumbnailGrid)getStack().getPanel(2)).showChapter(
						getCurrentIndex() * engine.getChaptersPerPage());
			}
			
			getStack().getPanel(0).setFocusIndex(getCurrentIndex() * engine.getChaptersPerPage());
			getStack().switchPanel(0, 3, 3);
		}
	}

	/**
	 * Updates the selection.
	 *
	 * @param newIndex The new index of the selection.
	 */
	private void updateSelection(int newIndex) {
		// The pageCount index is never stored as currentPage. It only refreshes the current
		// highlight.
		if (newIndex != currentPage) {
			if (newIndex != pageCount) {
				getMenuItem().onReturn(currentPage);
				currentPage = newIndex;
				getStack().notifyOthers(this, 2, currentPage);
			} else {
				getMenuItem().highlight(currentPage);
			}
		}
	}

	protected void onEnterPage() {
		if (!engine.isVertical()) {
			((ChapterMenu)getStack().getPanel(0).getMenuItem()).setChapterMode(false);
			super.onEnterPage();
		}
	}

	protected void onLeavePage() {
		if (!engine.isVertical()) {
			((ChapterMenu)getStack().getPanel(0).getMenuItem()).setChapterMode(true);
			super.onLeavePage();
		}
	}

	protected void scrollForward() {
		if (engine.isVertical()) {
			super.scrollForward();
			((MenuView)getStack().getMenuItem()).setChapterInfo(engine.getChapterInfo(
					((MenuScreen)engine).getMaxVolume(),
					getCurrentIndex() * engine.getChaptersPerPage()));
		} else {
			int curPage = getCurrentIndex();
			int numberOfPages = getItemCount();
			// Forward moves only from the first group, by groupSize + 1. With an odd page count
			// and curPage equal to groupSize, it moves by groupSize. Example: groupSize 2, curPage
			// 1 goes to 4.
			if (curPage <= groupSize) {
				if (numberOfPages % 2 > 0 && curPage == groupSize) {
					goToPage(curPage + groupSize);
				} else {
					goToPage(curPage + groupSize + 1);
				}
			}
		}
	}

	protected void scrollBackward() {
		if (engine.isVertical()) {
			super.scrollBackward();
			((MenuView)getStack().getMenuItem()).setChapterInfo(engine.getChapterInfo(
					((MenuScreen)engine).getMaxVolume(),
					getCurrentIndex() * engine.getChaptersPerPage()));
		} else {
			int curPage = getCurrentIndex();
			// Backward moves only from curPage values in [groupSize, (groupSize + 1) * 2), and
			// always by groupSize + 1.
			if (curPage >= groupSize &&
					curPage < (groupSize + 1) * 2) {
				goToPage(curPage - groupSize - 1);
			}
		}
	}

	/**
	 * Called when the user drags a PageSelector.
	 *
	 * @param reason The reason (how) the drag event is handled.
	 * @param pos The position that the drag event brought the page to.
	 */
	public void onDragEvent(int reason, int pos) {
		if (reason == 1 || reason == 3) {
			// Converts the position to a page: pos 23 at 10 a page is page 2.
			int page = pos / engine.getChaptersPerPage();

			MenuItem pager = getMenuItem();
			PanelStack group;
			
			group = getStack();
			
			// On the same page, the highlight is redrawn only when the group is locked. Nothing
			// else changes.
			if (page == getCurrentIndex()) {
				if (group.isLocked()) {
					pager.onReturn(currentPage);
					setFocusIndex(getCurrentIndex());
					pager.highlight(currentPage);
				}
				return;
			}

			pager.onReturn(currentPage);

			// When the group is locked, the displayed page stays at getCurrentIndex() while
			// currentPage still moves.
			if (!group.isLocked()) {
				setFocusIndex(page);
			} else {
				setFocusIndex(getCurrentIndex());
			}

			currentPage = page;

			if (getCurrentIndex() != pageCount) {
				pager.highlight(getCurrentIndex());
			} else {
				pager.highlight(currentPage);
			}
		}
	}

	/**
	 * Goes to a specified page index.
	 *
	 * @param pg The index of the new page to go to.
	 */
	public void goToPage(int pg) {
		super.goToPage(pg);
		// A groupSize of -1 means pages are not grouped.
		if (groupSize == -1) {
			if (pg != currentPage) {
				if (pg != pageCount) {
					getMenuItem().onReturn(currentPage);
					currentPage = pg;
					getStack().notifyOthers(this, 2, currentPage);
				} else {
					getMenuItem().highlight(currentPage);
				}
			}
		} else {
			if (pg != currentPage) {
				getMenuItem().highlight(currentPage);
			}
		}
	}

	public void onCursorMoved(int newIndex, int direction) {
		super.onCursorMoved(newIndex, direction);

		PanelStack group =  getStack();
		if (group.isLocked() && getCurrentIndex() == pageCount) {
			getMenuItem().highlight(currentPage);
		}
	}

	public void onActivated() {
		super.onActivated();
		getMenuItem().highlight(currentPage);
	}

	public boolean hasPrevious() {
		if (engine.isVertical()) {
			return getCurrentIndex() == 0;
		}

		int curPage = getCurrentIndex();
		return groupSize == -1 ||
			(curPage >= 0 && curPage <= groupSize) ||
			(curPage >= (groupSize + 1) * 2 && curPage <= pageCount);
	}

	public boolean hasNext() {
		if (engine.isVertical()) {
			return getCurrentIndex() == getItemCount() - 1;
		}

		int curPage = getCurrentIndex();
		return groupSize == -1 ||
			(curPage >= groupSize + 1 && curPage <= pageCount);
	}

	public boolean isAtStart() {
		return engine.isVertical() || getCurrentIndex() == 0;
	}

	public boolean isAtEnd() {
		return engine.isVertical() || getCurrentIndex() == getItemCount() - 1;
	}

	/**
	 * Moves to the first page.
	 */
	public void moveFirst() {
		if (!engine.isVertical()) {
			if (getStack() == engine.chaptersMenu) {
				commitSelection();
			}
			
			goToPage(0);
		} else {
			super.moveFirst();
			((MenuView)getStack().getMenuItem()).setChapterInfo(engine.getChapterInfo(
					((MenuScreen)engine).getMaxVolume(),
					getCurrentIndex() * engine.getChaptersPerPage()));
		}
	}

	/**
	 * Moves to the last page.
	 */
	public void moveLast() {
		if (!engine.isVertical()) {
			goToPage(getItemCount() - 1);
		} else {
			// commitSelection plays sound, so sound is null while goToPage runs and is restored
			// before moveLast().
			sound = null;
			goToPage(currentPage);
			((MenuView)getStack().getMenuItem()).setChapterInfo(engine.getChapterInfo(
					((MenuScreen)engine).getMaxVolume(),
					getCurrentIndex() * engine.getChaptersPerPage()));
			sound = SoundBank.pageSound;
			super.moveLast();
		}
	}

	/**
	 * The user moved up in the list.
	 */
	public void movePrevious() {
		if (!engine.isVertical()) {
			// Same null-then-restore of sound as in moveLast, here before movePrevious().
			sound = null;
			goToPage(currentPage);
			sound = SoundBank.pageSound;
			super.movePrevious();
		} else {
			if (getStack() == engine.chaptersMenu) {
				commitSelection();
			}
			
			goToPage(0);
			((MenuView)getStack().getMenuItem()).setChapterInfo(engine.getChapterInfo(
					((MenuScreen)engine).getMaxVolume(),
					getCurrentIndex() * engine.getChaptersPerPage()));
		}
	}

	/**
	 * The user moved down in the list.
	 */
	public void moveNext() {
		if (!engine.isVertical()) {
			super.moveNext();
		} else {
			goToPage(getItemCount() - 1);
			((MenuView)getStack().getMenuItem()).setChapterInfo(engine.getChapterInfo(
					((MenuScreen)engine).getMaxVolume(),
					getCurrentIndex() * engine.getChaptersPerPage()));
		}
	}

	/**
	 * When the user tries to activate an index in the list,
	 * this functions controls if the activation is successful.
	 *
	 * @param pos The position wanting to be activated.
	 * @return Always true for the PageSelector class.
	 */
	public boolean acceptsIndex(int pos) {
		// Every position is accepted.
		return true;
	}

	/**
	 * Resets the PageSelector to go back to the first page.
	 */
	public void reset() {
		updateSelection(0);
	}

	protected void onSelectionMoved(int index, int oldIndex) {
		getMenuItem().moveSelection(oldIndex, index);

		if (index != oldIndex) {
			// Commits only for a real move outside snapToPage.
			if (!dragging) {
				commitSelection();
			}
		}
	}

	/**
	 * Plays the page sound for the committed move.
	 */
	protected void commitSelection() {
		SoundBank.play(sound);
	}

}
