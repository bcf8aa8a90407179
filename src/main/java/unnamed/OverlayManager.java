package unnamed;

import java.util.ArrayList;

/**
 * An OverlayManager is an Overlay container that manages the
 * current dirty regions of the screen and repaints them from its overlays.
 */
public class OverlayManager implements Container {

	/**
	 * The Overlay list that composes the OverlayManager, sorted by order.
	 */
	private ArrayList items;
	/**
	 * Dirty regions of the screen.
	 */
	private DrawRectList regions;
	/**
	 * Whether regions are painted in screen coordinates and copied afterwards.
	 */
	private boolean dirty;

	/**
	 * Constructs an empty OverlayManager.
	 */
	public OverlayManager() {
		items = new ArrayList();
		regions = new DrawRectList();
		dirty = false;
	}

	/**
	 * Inserts a child Overlay into this {@code OverlayManager}.
	 *
	 * @param overlay The new Overlay object.
	 * @param order The drawing order of the child overlay.
	 */
	public void addChild(Overlay overlay, int order) {
		// Inserted after every overlay of equal order. Equal orders keep insertion order, so a
		// later one paints on top.
		items.add(findInsertIndex(order), overlay);
	}

	/**
	 * Removes a child Overlay from this {@code OverlayManager}.
	 *
	 * @param overlay The old Overlay object.
	 */
	public void removeChild(Overlay overlay) {
		// Removes the first equal element only. Nothing happens when the overlay is absent.
		items.remove(overlay);
	}

	/**
	 * Checks if a child Overlay is in this {@code OverlayManager}.
	 *
	 * @param overlay The Overlay object to check for.
	 * @return boolean True if the container contains the overlay object.
	 */
	public boolean containsChild(Overlay overlay) {
		return items.contains(overlay);
	}

	/**
	 * Re-draws the dirty regions.
	 *
	 * @return false if there was nothing to redraw.
	 */
	public boolean redrawDirty() {
		// Returning early also skips FocusManager.sync() when nothing is dirty.
		if (regions.isEmpty()) {
			return false;
		}

		redrawRegions();

		// Cleared only after painting, so redrawRegions sees every region.
		regions.clear();

		FocusManager.sync();

		return true;
	}

	/**
	 * Hides and removes all Overlays, drops the dirty regions
	 * and clears the whole screen.
	 */
	public void clearAll() {
		// Iterates a copy, so the loop is unaffected if setVisibleFlag changes items.
		ArrayList active = new ArrayList(items);

		int size = active.size();
		for (int i = 0; i < size; i++) {
			((Overlay)active.get(i)).setVisibleFlag(false);
		}

		regions.clear();
		items.clear();

		// Clears the full 1920x1080 screen, since no overlay remains to repaint it.
		FocusManager.clearRect(0, 0, 1920, 1080);
		FocusManager.sync();
	}

	/**
	 * Adds a region to re-paint in the OverlayManager. A region close
	 * to an existing one is merged into it.
	 * @param left The left position in pixels.
	 * @param top The top position in pixels.
	 * @param right The right position in pixels.
	 * @param bottom The bottom position in pixels.
	 */
	public void invalidateRegion(int left, int top, int right, int bottom) {
		DrawRectList dirty = regions;

		// Clamps to the 1920x1080 screen.
		left = Math.max(0, left);
		top = Math.max(0, top);
		right = Math.min(1920, right);
		bottom = Math.min(1080, bottom);

		int size = dirty.size();
		for (int i = 0; i < size; i++) {
			DrawRect r =
				dirty.get(i);
			// The new rectangle, grown by 20 pixels on each side, is tested against each region in
			// turn. The first match absorbs it.
			if (r.intersects(left - 20, top - 20, right + 20, bottom + 20)) {
				r.add(left, top, right, bottom);
				return;
			}
		}

		dirty.add(left, top, right, bottom);
	}

	public Container getParent() {
		return null;
	}

	/**
	 * Repaints the regions in this {@code OverlayManager}.
	 */
	private void redrawRegions() {
		int size = regions.size();
		for (int i = 0; i < size; i++) {
			paintRegion(regionAt(i));
		}

		// The second pass copies the painted regions to the screen only in dirty mode.
		if (dirty) {
			size = regions.size();
			for (int i = 0; i < size; i++) {
				clipRegion(regionAt(i));
			}
		}
	}

	private DrawRect regionAt(int i) {
		return regions.get(i);
	}

	/**
	 * Renders a region of the OverlayManager.
	 *
	 * @param r The region structure in pixels.
	 */
	private void paintRegion(DrawRect r) {
		// Grows the region by one pixel per side within the screen: 10..50 becomes 9..51, width
		// 42.
		int left = Math.max(0, r.x - 1);
		int right = Math.min(1920, r.width + 1);
		int top = Math.max(0, r.y - 1);
		int bottom = Math.min(1080, r.height + 1);
		int width = right - left;
		int height = bottom - top;

		ArrayList backgrounds = items;

		// With no overlays, the area goes straight to FocusManager.clearRect.
		if (backgrounds.size() == 0) {
			FocusManager.clearRect(left, top, width, height);
			return;
		}

		if (!dirty) {
			// Shifts drawing so the region's top-left lands at the buffer origin. The shift is
			// undone before drawBuffer.
			ImageBuffer.translate(-left, -top);
			ImageBuffer.setClipRect(left, top, width, height);
		} else {
			ImageBuffer.setClipRect(0, 0, 1920, 1080);
		}

		ImageBuffer.clearRect(left, top, width, height);
		ImageBuffer.setSrcOverMode();

		int size = backgrounds.size();
		for (int i = 0; i < size; i++) {
			Overlay t =
					(Overlay)backgrounds.get(i);

			// Only overlays touching the region paint, in list order, so lower orders paint first.
			if (t.intersects(left, top, right, bottom)) {
				t.paint(ImageBuffer.graphics);
			}
		}

		ImageBuffer.setSrcMode();
		ImageBuffer.clearClip();

		if (!dirty) {
			ImageBuffer.translate(left, top);
			ImageBuffer.drawBuffer(left, top, width, height);
		}
	}

	/**
	 * @param r The DrawRect area to copy to the screen.
	 */
	private void clipRegion(DrawRect r) {
		// Uses the same one-pixel growth and clamping as paintRegion, so the copied area matches
		// the painted one.
		int left = Math.max(0, r.x - 1);
		int right = Math.min(1920, r.width + 1);
		int top = Math.max(0, r.y - 1);
		int bottom = Math.min(1080, r.height + 1);
		int width = right - left;
		int height = bottom - top;

		ImageBuffer.drawBufferArea(left, top, width, height);
	}

	/**
	 * Finds the position where an Overlay of the given order should be inserted,
	 * keeping the overlays sorted by drawing order.
	 *
	 * @param order The drawing order of the overlay.
	 * @return int The index to insert the overlay at.
	 */
	private int findInsertIndex(int order) {
		ArrayList backing = items;
		int size = backing.size();

		for (int i = 0; i < size; i++) {
			// A strict comparison places the new overlay after existing ones of equal order.
			if (((Overlay)backing.get(i)).getOrder() > order) {
				return i;
			}
		}

		return backing.size();
	}

}
