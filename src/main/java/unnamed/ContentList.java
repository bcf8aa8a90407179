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

    public int size() {
        return entries.size();
    }

    public ResourceEntry get(int index) {
        return (ResourceEntry) entries.get(index);
    }
    /**
     * The list by the ids of its contents, in order.
     */
    public String getName() {
        StringBuffer name = new StringBuffer();
        for (int i = 0; i < entries.size(); i++) {
            name.append(i == 0 ? "" : ", ").append(get(i).getContentId());
        }
        return name.toString();
    }
}
