package unnamed;

/**
 * An object that has a name.
 */
public interface NamedItem {

    /**
     * Returns this object's name.
     *
     * @return Name of this object
     */
    public String getName();

}
