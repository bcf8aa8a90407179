package unnamed;

/**
 * A view that a ViewContainer holds and shows.
 */
public interface sk {

}
