package unnamed;

/**
 * A timed task of the title: MenuStack's timer table calls onIdleTimeout once its delay has passed.
 */
public interface PlaybackState
{
    public void onIdleTimeout();
}
