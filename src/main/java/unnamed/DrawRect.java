package unnamed;

/**
 * A reusable dirty rectangle. OverlayManager stores corners in it: x and y are the left and top
 * edges, width and height hold the right and bottom edges.
 */
class DrawRect {
    public int x;
    public int y;
    public int width;
    public int height;

    DrawRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Whether the rectangle with the given corners overlaps this one.
     */
    public boolean intersects(int left, int top, int right, int bottom) {
        return x < right && left < width && y < bottom && top < height;
    }

    /**
     * Grows this rectangle to cover the one with the given corners as well.
     */
    public void add(int left, int top, int right, int bottom) {
        x = Math.min(x, left);
        y = Math.min(y, top);
        width = Math.max(width, right);
        height = Math.max(height, bottom);
    }
}
