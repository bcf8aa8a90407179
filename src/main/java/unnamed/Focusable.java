package unnamed;

/**
 * A menu cell that can ask to be the item a menu opens on.
 */
public interface Focusable
{
    boolean isDefaultFocus();
}
