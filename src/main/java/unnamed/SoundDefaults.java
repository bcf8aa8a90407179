/*
 * clearSounds sets the start and loop sounds to null and gives the focus, select, back, error and
 * page sounds five separate new players for the same sound locator.
 */
package unnamed;

public class SoundDefaults extends SoundBank {

    public void clearSounds() {
        SoundBank.startSound = null;
        SoundBank.loopSound = null;

        SoundBank.focusSound = new MediaPlayerWrapper("bd://SOUND:00");
        SoundBank.selectSound = new MediaPlayerWrapper("bd://SOUND:00");
        SoundBank.backSound = new MediaPlayerWrapper("bd://SOUND:00");
        SoundBank.errorSound = new MediaPlayerWrapper("bd://SOUND:00");
        SoundBank.pageSound = new MediaPlayerWrapper("bd://SOUND:00");
    }
}
