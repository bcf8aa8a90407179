package unnamed;

/**
 * A line of a content feed entry's text, aligned in its box and drawn in its entry's format.
 */
public class TextControl extends UiControl {
    private String text;
    private int align;
    private String format;

    public TextControl(PlaylistHost host, String text, int x, int y, int z, int width, int height, int alpha, int align, String format) {
        super(host, x, y, z, width, height, alpha);
        this.text = text;
        this.align = align;
        this.format = format;
    }
}
