package unnamed;

/**
 * A container of LayeredComponents that also keeps track of which component shows which image.
 */
public interface ToolkitManager extends Container {

	void register(GraphicRegion image, LayeredComponent component);
}
