package unnamed;

/**
 * A BD-Live content document that the title has read.
 */
public interface ContentSource {
}
