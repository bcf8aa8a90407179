package unnamed;

/**
 * A control that a content feed entry shows: where it stands, its layer and its alpha.
 */
public abstract class UiControl {
    protected PlaylistHost host;
    protected int x;
    protected int y;
    protected int z;
    protected int width;
    protected int height;
    protected int alpha;

    protected UiControl(PlaylistHost host, int x, int y, int z, int width, int height, int alpha) {
        this.host = host;
        this.x = x;
        this.y = y;
        this.z = z;
        this.width = width;
        this.height = height;
        this.alpha = alpha;
    }
}
