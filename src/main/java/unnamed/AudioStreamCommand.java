package unnamed;

/**
 * A menu cell that picks an audio stream; a menu focuses the one whose stream plays.
 */
public abstract class AudioStreamCommand extends MenuAction
{
    /**
     * The audio stream the cell picks, -1 for the one the player chooses itself.
     */
    public abstract int getStreamNumber();
}
