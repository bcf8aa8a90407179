package unnamed;

/**
 * A BD-Live content document that the title has read.
 */
public interface ContentSource {
    /**
     * The resource file the document names: for a content descriptor, its content list.
     */
    public ResourceList getResourceFiles();
}
