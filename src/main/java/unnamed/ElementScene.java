/*
 * Base page that stores its width and height and exposes elements and labels arrays, which stay
 * null until a subclass assigns them; the getters return the arrays themselves.
 */
package unnamed;

public class ElementScene extends MenuPage {
    protected ChildContainer[] elements;
    protected String[] labels;
    protected int width;
    protected int height;

    public ElementScene(ViewContainer parent, int w, int h) {
        super(parent);
        this.width = w;
        this.height = h;
    }

    public ChildContainer[] getElements() {
        return this.elements;
    }

    public String[] getLabels() {
        return this.labels;
    }
}
