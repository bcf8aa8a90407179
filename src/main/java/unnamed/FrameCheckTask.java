package unnamed;

/**
 * Playback has stayed paused for the screen-saver delay: the screen saver starts.
 */
class FrameCheckTask implements PlaybackState
{
    private final PlaybackScreen owner;

    FrameCheckTask(PlaybackScreen owner)
    {
        this.owner = owner;
    }

    public void onIdleTimeout()
    {
        PlaybackScreen.getConfiguration(this.owner).startScreenSaver();
    }
}
