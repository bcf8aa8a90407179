package unnamed;

/**
 * Shortly after the playback state changes, the screen follows it: the frame check restarts or
 * stops, and the player menu comes up while playback is paused.
 */
class ScreenSaverTask implements PlaybackState
{
    private final PlaybackScreen owner;

    ScreenSaverTask(PlaybackScreen owner)
    {
        this.owner = owner;
    }

    public void onIdleTimeout()
    {
        this.owner.refreshScreen();
    }
}
