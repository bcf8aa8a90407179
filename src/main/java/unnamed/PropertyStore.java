package unnamed;

/**
 * Collects the text added to it; get returns all of it, in the order added.
 */
public class PropertyStore {
    private StringBuffer text = new StringBuffer();

    public void add(String s) {
        text.append(s);
    }

    public String get() {
        return text.toString();
    }
}
