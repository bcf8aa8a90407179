package unnamed;

/**
 * The timer task that finishes a pre-roll loading animation once its seconds are up.
 */
class ada implements PlaybackState
{
    private final PreRollAnimation animation;

    ada(PreRollAnimation animation)
    {
        this.animation = animation;
    }

    public void onIdleTimeout()
    {
        this.animation.finish();
    }
}
