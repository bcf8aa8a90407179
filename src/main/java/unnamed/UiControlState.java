package unnamed;

/**
 * The uiControl element being read: its type, position, size, alpha and alignment (0 left,
 * 1 center, 2 right).
 */
public class UiControlState {
    public String type;
    public int x;
    public int y;
    public int z;
    public int width;
    public int height;
    public int alpha;
    public int align;
}
