package unnamed;

import org.bluray.ti.selection.TitleContext;

/**
 * Switches the player to another title (the title's "mode"; PSR 4 gives the one playing).
 */
public class ModeSwitcher
{
    /** The title the display asked for, or -1. */
    private final int mode;

    ModeSwitcher(int mode)
    {
        this.mode = mode;
    }

    /** Asks the player to play title mode. */
    public static void requestMode(int mode)
    {
        TitleContext.getInstance().start(mode);
    }

    /** Makes the switch the display asked for, if it asked for one. */
    public void apply()
    {
        if (this.mode >= 0)
        {
            requestMode(this.mode);
        }
    }
}
