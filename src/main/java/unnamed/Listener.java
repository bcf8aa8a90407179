package unnamed;

/**
 * A listener that a ListenerList holds.
 */
public interface Listener
{
}
