package unnamed;

/**
 * The menus' sounds: a focus move, a choice, going back, an error and a page turn, and a sound at
 * start and one that loops. clearSounds sets them when the module starts; stop releases them.
 */
public abstract class SoundBank implements PlayerModule
{
    public static MediaPlayerWrapper startSound;
    public static MediaPlayerWrapper loopSound;
    public static MediaPlayerWrapper focusSound;
    public static MediaPlayerWrapper selectSound;
    public static MediaPlayerWrapper backSound;
    public static MediaPlayerWrapper errorSound;
    public static MediaPlayerWrapper pageSound;

    /**
     * Sets the sounds this title uses; a sound left null is not played.
     */
    public abstract void clearSounds();

    public void start() throws InterruptedException
    {
        clearSounds();
        play(startSound);
        play(loopSound);
    }

    public void stop()
    {
        MediaPlayerWrapper[] sounds = new MediaPlayerWrapper[] { startSound, loopSound, focusSound,
                selectSound, backSound, errorSound, pageSound };
        for (int i = 0; i < sounds.length; i++)
        {
            if (sounds[i] != null)
            {
                sounds[i].stop();
            }
        }
        startSound = loopSound = focusSound = selectSound = backSound = errorSound = pageSound = null;
    }

    /**
     * Plays a sound from its start, if the title has it.
     */
    public static void play(MediaPlayerWrapper sound)
    {
        if (sound != null)
        {
            sound.start();
        }
    }
}
