package unnamed;

/**
 * An image of a content feed entry that the disc holds, named by its path on the disc.
 */
public class OnDiscGraphicControl extends UiControl {
    private String path;

    public OnDiscGraphicControl(PlaylistHost host, String path, int x, int y, int z, int width, int height, int alpha) {
        super(host, x, y, z, width, height, alpha);
        this.path = path;
    }
}
