package unnamed;

/**
 * Playback that started paused starts playing.
 */
class FadeInTask implements PlaybackState
{
    private final PlaybackScreen owner;

    FadeInTask(PlaybackScreen owner)
    {
        this.owner = owner;
    }

    public void onIdleTimeout()
    {
        this.owner.player.setRate(1.0f);
    }
}
