package unnamed;

/**
 * The step lists of the menus' button animations: a button label coming up, and a fade in.
 */
public class ButtonLabels
{
    public static final int[] labels = new int[] { 40, 70, 100 };

    public static final int[] fadeSteps = new int[] { 0, 25, 50, 75, 100 };
}
