package unnamed;

/**
 * An image of a content feed entry that is fetched from the address the feed gives.
 */
public class GraphicControl extends UiControl {
    private String uri;
    private int align;

    public GraphicControl(PlaylistHost host, String uri, int x, int y, int z, int width, int height, int alpha, int align) {
        super(host, x, y, z, width, height, alpha);
        this.uri = uri;
        this.align = align;
    }
}
