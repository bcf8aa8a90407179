package unnamed;

/**
 * The title's fixed settings.
 */
public class Defaults
{
    /** How long playback stays paused, or a playback screen without a key, before the screen saver: five minutes. */
    public static final long screenSaverDelay = 300000L;
}
