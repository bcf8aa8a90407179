package unnamed;

import java.util.ArrayList;

/**
 * The guide's resources, in the order the guide lists them.
 */
public class ContentList {
    private ArrayList entries = new ArrayList();

    public void add(ResourceEntry entry) {
        entries.add(entry);
    }
}
