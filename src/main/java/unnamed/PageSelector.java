package unnamed;

/**
 * Extends {@link nd} and provides unique behavior
 * for page selectors in the menu system. Page selectors
 * control which collection of items in a Panel the user
 * is currently on.
 */
public class PageSelector extends nd {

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
		// Ceiling division: k() 25 and bT() 10 give 2 + 1 = 3 pages. The field is static, so each
		// new selector overwrites it for every instance.
		pageCount = (mc.k() / mc.bT()) + ((mc.k() % mc.bT()) == 0 ? 0 : 1);
	}

	protected void clearPending() {
		k = null;
		j = rk.e;
	}

	/**
	 * Moves to the current or the last page without committing the selection.
	 * @param first Whether to stay on the current page instead of the last one.
	 */
	public void snapToPage(boolean first) {
		// While dragging is true, onSelectionMoved skips commitSelection. It must be cleared again
		// afterwards.
		dragging = true;
		goToPage(first ? r() : getLastPage());
		d();
		Y().d(r());
		dragging = false;
	}

	/**
	 * For Panels with a flexible number of elements, this method
	 * returns the index of the last page of the panel.
	 * @return The index of the last page.
	 */
	public int getLastPage() {
		// Returns 0 unless the panel is the h group (or the m group with n() true) and the screen
		// is ready.
		if (T() != i.h && (T() != i.m || !i.n()) || !((MenuScreen)i).isReady()) {
			return 0;
		}

		// Zero-based: count 25 with bT() 10 gives page 2.
		return ((MenuScreen)i).getCount() / i.bT();
	}

	public void onIndexChanged(int newIndex) {
		// An index equal to pageCount is one past the last page and sends focus back.
		if (newIndex == pageCount) {
			((MenuScreen)i).focusPrevious();
		} else if (groupSize != -1) {
			updateSelection(newIndex);
		} else if (i.n()) {
			if (T().E() >= 3) {
				((cp)T().o(2)).b(r() * i.bT());
			}
			
			T().o(0).e(r() * i.bT());
			T().a(0, 3, 3);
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
				Y().i(currentPage);
				currentPage = newIndex;
				T().a(this, 2, currentPage);
			} else {
				((ls)Y()).E(currentPage);
			}
		}
	}

	protected void onEnterPage() {
		if (!i.n()) {
			((zs)T().o(0).Y()).setChapterMode(false);
			super.C();
		}
	}

	protected void onLeavePage() {
		if (!i.n()) {
			((zs)T().o(0).Y()).setChapterMode(true);
			super.D();
		}
	}

	protected void scrollForward() {
		if (i.n()) {
			super.E();
			((ade)T().Y()).a(i.c(
					((MenuScreen)i).getMaxVolume(), r() * i.bT()));
		} else {
			int curPage = r();
			int numberOfPages = x();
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
		if (i.n()) {
			super.F();
			((ade)T().Y()).a(i.c(
					((MenuScreen)i).getMaxVolume(), r() * i.bT()));
		} else {
			int curPage = r();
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
			// Converts the position to a page: pos 23 with bT() 10 is page 2.
			int page = pos / i.bT();

			ls pager = (ls)Y();
			vu group;
			
			group = (vu)T();
			
			// On the same page, the highlight is redrawn only when group.B() is true. Nothing else
			// changes.
			if (page == r()) {
				if (group.B()) {
					pager.i(currentPage);
					e(r());
					pager.E(currentPage);
				}
				return;
			}

			pager.i(currentPage);

			// When group.B() is true, the displayed page stays at r() while currentPage still
			// moves.
			if (!group.B()) {
				e(page);
			} else {
				e(r());
			}

			currentPage = page;

			if (r() != pageCount) {
				pager.E(r());
			} else {
				pager.E(currentPage);
			}
		}
	}

	/**
	 * Goes to a specified page index.
	 *
	 * @param pg The index of the new page to go to.
	 */
	public void goToPage(int pg) {
		super.d(pg);
		// A groupSize of -1 means pages are not grouped.
		if (groupSize == -1) {
			if (pg != currentPage) {
				if (pg != pageCount) {
					Y().i(currentPage);
					currentPage = pg;
					T().a(this, 2, currentPage);
				} else {
					((ls)Y()).E(currentPage);
				}
			}
		} else {
			if (pg != currentPage) {
				((ls)Y()).E(currentPage);
			}
		}
	}

	public void onCursorMoved(int newIndex, int direction) {
		super.a(newIndex, direction);

		vu group =  (vu)T();
		if (group.B() && r() == pageCount) {
			((ls)Y()).E(currentPage);
		}
	}

	public void onActivated() {
		super.u();
		((ls)Y()).E(currentPage);
	}

	public boolean hasPrevious() {
		if (i.n()) {
			return r() == 0;
		}

		int curPage = r();
		return groupSize == -1 ||
			(curPage >= 0 && curPage <= groupSize) ||
			(curPage >= (groupSize + 1) * 2 && curPage <= pageCount);
	}

	public boolean hasNext() {
		if (i.n()) {
			return r() == x() - 1;
		}

		int curPage = r();
		return groupSize == -1 ||
			(curPage >= groupSize + 1 && curPage <= pageCount);
	}

	public boolean isAtStart() {
		return i.n() || r() == 0;
	}

	public boolean isAtEnd() {
		return i.n() || r() == x() - 1;
	}

	/**
	 * Moves to the first page.
	 */
	public void moveFirst() {
		if (!i.n()) {
			if (T() == i.m) {
				commitSelection();
			}
			
			goToPage(0);
		} else {
			super.O();
			((ade)T().Y()).a(i.c(
					((MenuScreen)i).getMaxVolume(), r() * i.bT()));
		}
	}

	/**
	 * Moves to the last page.
	 */
	public void moveLast() {
		if (!i.n()) {
			goToPage(x() - 1);
		} else {
			// commitSelection passes j on, so j is null while goToPage runs and is restored before
			// P().
			j = null;
			goToPage(currentPage);
			((ade)T().Y()).a(i.c(
					((MenuScreen)i).getMaxVolume(), r() * i.bT()));
			j = rk.e;
			super.P();
		}
	}

	/**
	 * The user moved up in the list.
	 */
	public void movePrevious() {
		if (!i.n()) {
			// Same null-then-restore of j as in moveLast, here before M().
			j = null;
			goToPage(currentPage);
			j = rk.e;
			super.M();
		} else {
			if (T() == i.m) {
				commitSelection();
			}
			
			goToPage(0);
			((ade)T().Y()).a(i.c(
					((MenuScreen)i).getMaxVolume(), r() * i.bT()));
		}
	}

	/**
	 * The user moved down in the list.
	 */
	public void moveNext() {
		if (!i.n()) {
			super.N();
		} else {
			goToPage(x() - 1);
			((ade)T().Y()).a(i.c(
					((MenuScreen)i).getMaxVolume(), r() * i.bT()));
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
		Y().b(index, oldIndex);

		if (index != oldIndex) {
			// Commits only for a real move outside snapToPage.
			if (!dragging) {
				commitSelection();
			}
		}
	}

	/**
	 * Passes the pending selection to the owning screen.
	 */
	protected void commitSelection() {
		i.a(j);
	}

}
