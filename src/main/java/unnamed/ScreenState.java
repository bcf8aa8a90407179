package unnamed;

/**
 * The state of the screen a MenuLayout shows at a time.
 */
public interface ScreenState
{
}
