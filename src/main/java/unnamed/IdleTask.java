package unnamed;

/**
 * A playback screen left idle: its media stops and the screen goes back.
 */
class IdleTask implements PlaybackState
{
    private final PlaybackScreen owner;

    IdleTask(PlaybackScreen owner)
    {
        this.owner = owner;
    }

    public void onIdleTimeout()
    {
        this.owner.hideAll();
    }
}
