package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * The playback clock: the time into the playlist playing, as the player keeps it in PSR 8 (in 45
 * kHz ticks), and the title's own clock in its reserved registers, which runs while a title other
 * than the top menu plays.
 */
public class PlaybackClock
{
    /** The time into the playlist playing, in milliseconds. */
    public static long getCurrentTime()
    {
        return RegisterAccess.getInstance().getPSR(8) / 45L;
    }

    /** A switch to title mode restarts the clock, which stops in the top menu (title 0). */
    public static void setMode(int mode)
    {
        UniversalReservedGprs.reset(mode != 0, UniversalReservedGprs.currentTime());
    }

    /** The clock runs from phase, in seconds, as of now. */
    public static void setPhase(int phase)
    {
        UniversalReservedGprs.reset(true, UniversalReservedGprs.currentTime() - phase * 1000L);
    }
}
