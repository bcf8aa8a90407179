package unnamed;

/**
 * Base of the overlays placed in a Container. A panel is shown while its parent holds it:
 * setVisibleFlag adds it to or removes it from the parent, and isDirty tells whether it is there.
 * Its bounds are screen pixels, right and bottom exclusive. Every change repaints the bounds it
 * leaves and the bounds it takes.
 */
public abstract class AbstractPanel implements Overlay {

	protected Container parent;
	protected int left;
	protected int top;
	protected int right;
	protected int bottom;
	/**
	 * 0 (transparent) to 100 (opaque).
	 */
	protected int opacity;
	private int order;

	protected AbstractPanel(Container parent, int order) {
		this(parent, 100, order);
	}

	protected AbstractPanel(Container parent, int opacity, int order) {
		this.parent = parent;
		this.opacity = opacity;
		this.order = order;
	}

	public void setVisibleFlag(boolean visFlag) {
		if (parent == null || visFlag == isDirty()) {
			return;
		}
		if (visFlag) {
			parent.addChild(this, order);
			invalidate();
		} else {
			invalidate();
			parent.removeChild(this);
		}
	}

	public boolean isDirty() {
		return parent != null && parent.containsChild(this);
	}

	/**
	 * Asks the parent to repaint the panel's bounds. A hidden panel asks nothing.
	 */
	protected void invalidate() {
		if (isDirty()) {
			parent.invalidateRegion(left, top, right, bottom);
		}
	}

	public boolean intersects(int x1, int y1, int x2, int y2) {
		return left < x2 && x1 < right && top < y2 && y1 < bottom;
	}

	public void setOpacity(int opacity) {
		if (this.opacity != opacity) {
			this.opacity = opacity;
			invalidate();
		}
	}

	public int getOrder() {
		return order;
	}

	/**
	 * A shown panel is taken out of its parent and put back, so the parent's order is kept.
	 */
	public void setOrder(int order) {
		if (this.order == order) {
			return;
		}
		boolean shown = isDirty();
		setVisibleFlag(false);
		this.order = order;
		setVisibleFlag(shown);
	}

	public int getX() {
		return left;
	}

	public int getY() {
		return top;
	}

	public void setPosition(int x, int y) {
		if (left == x && top == y) {
			return;
		}
		invalidate();
		right += x - left;
		bottom += y - top;
		left = x;
		top = y;
		invalidate();
	}

	public int getWidth() {
		return right - left;
	}

	public int getHeight() {
		return bottom - top;
	}

	public Container getParent() {
		return parent;
	}

	public void setParent(Container cont) {
		boolean shown = isDirty();
		setVisibleFlag(false);
		parent = cont;
		setVisibleFlag(shown);
	}
}
