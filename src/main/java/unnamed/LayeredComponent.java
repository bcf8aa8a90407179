package unnamed;

/**
 * A plate whose image may change from frame to frame. Where a frame has no image, the renderer
 * region shows instead.
 */
public class LayeredComponent extends TimePlate {

	/**
	 * The manager that components report their images to; null while none keeps track.
	 */
	public static ToolkitManager registry;

	private final GraphicRegion renderer;

	public LayeredComponent(ToolkitManager parent, GraphicRegion image, int x, int y, int width, int height, int order, GraphicRegion renderer) {
		super(parent, image != null ? image : renderer, x, y, width, height, 100, order);
		this.renderer = renderer;
	}

	public void setRegion(GraphicRegion region) {
		super.setRegion(region != null ? region : renderer);
	}
}
