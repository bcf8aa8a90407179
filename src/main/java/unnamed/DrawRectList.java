/*
 * Growable list of DrawRect objects that reuses its entries: add overwrites the next preallocated
 * rectangle in place and clear only resets the count, so a rectangle returned by get is changed by
 * a later add into its slot.
 */
package unnamed;

class DrawRectList {
    private DrawRect[] rects;
    private int count=0;

    /**
     * Starts with 20 preallocated blank rectangles.
     */
    DrawRectList() {
        int rectCount = 20;

        DrawRect[] newRects = new DrawRect[rectCount];
        int numRects = newRects.length;
        for (int i=0; i < numRects; ++i) {
            newRects[i] = new DrawRect(0,0,0,0);
        }
        rects = newRects;
    }

    public void add(int posX,int posY,int width,int height) {
        ensureCapacity(this.count+1);
        DrawRect newR = rects[this.count];
        newR.x = posX;
        newR.y = posY;
        newR.width = width;
        newR.height = height;
        this.count++;
    }

    public void clear() {
        this.count=0;
    }

    public DrawRect get(int index) {
        if (index >= 0 && index < size()) {
            return rects[index];
        }
        throw new IndexOutOfBoundsException();
    }

    public int size() {
        return this.count;
    }

    public boolean isEmpty() {
        return (this.count==0);
    }

    private void ensureCapacity(int i) {
        if (rects.length > i) {
            return;
        }

        // Grows to the requested size plus 5 and fills the new slots with blank rectangles; e.g.
        // the 20th add asks for 20, 20 > 20 is false, so the array grows to 25.
        int capacity = i + 5;
        DrawRect[] newRects = new DrawRect[capacity];
        System.arraycopy(rects, 0, newRects, 0, rects.length);
        int numRects = newRects.length;
        int j=rects.length;
        while (j < numRects) {
            newRects[j] = new DrawRect(0,0,0,0);
            ++j;
        }
        rects = newRects;
    }
}
