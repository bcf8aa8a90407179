package unnamed;

/**
 * One resource file a feed or guide names: its type, address and size.
 */
public class ResourceList {
    private String type;
    private String uri;
    private String fileSize;

    public void setType(String type) {
        this.type = type;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }
}
