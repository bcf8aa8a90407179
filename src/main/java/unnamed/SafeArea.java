package unnamed;

/**
 * The title-safe margin of the screen, from layout.properties ("safeArea.left", pixels, 0 when
 * unset). apply moves the menus' arc in by it.
 */
public class SafeArea extends LayoutProperties
{
    private final int left;

    public SafeArea()
    {
        this.left = Integer.parseInt(props.getProperty("safeArea.left", "0").trim());
    }

    public void apply()
    {
        for (int y = 0; y < MenuBase.xPositions.length; y++)
        {
            MenuBase.xPositions[y] += this.left;
        }
    }
}
