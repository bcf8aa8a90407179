package unnamed;

import java.util.Hashtable;

/**
 * One resource of the guide: its content id, its offset in the guide and its files by type.
 */
public class ResourceEntry {
    private Hashtable files = new Hashtable();
    private String contentId;
    private int guideOffset;

    public void putFile(String type, ResourceList file) {
        files.put(type, file);
    }

    /**
     * The entry's file of the type, or null.
     */
    public ResourceList getFile(String type) {
        return (ResourceList) files.get(type);
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setGuideOffset(int guideOffset) {
        this.guideOffset = guideOffset;
    }
    public String getContentId() {
        return contentId;
    }
}
