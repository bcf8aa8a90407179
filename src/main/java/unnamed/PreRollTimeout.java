package unnamed;

/**
 * The timer task that finishes a pre-roll loading animation once its seconds are up.
 */
class PreRollTimeout implements PlaybackState
{
    private final PreRollAnimation animation;

    PreRollTimeout(PreRollAnimation animation)
    {
        this.animation = animation;
    }

    public void onIdleTimeout()
    {
        this.animation.finish();
    }
}
