package unnamed;

/**
 * A node of the overlay tree: it holds child Overlays sorted by paint order and passes the
 * regions they need repainted up towards the screen.
 */
public interface Container {

	/**
	 * Adds a child after every child of the same or a lower order.
	 */
	void addChild(Overlay child, int order);

	void removeChild(Overlay child);

	boolean containsChild(Overlay child);

	/**
	 * Arguments are corners, not sizes: left, top, right, bottom in screen pixels.
	 */
	void invalidateRegion(int x1, int y1, int x2, int y2);

	Container getParent();
}
