package unnamed;

/**
 * Builds the small tables the menus are made of: rows indexed by the feature version (the player
 * index MenuScreen.getMaxVolume() gives) and one-element view arrays.
 */
public class ItemUtil
{
    /** The most feature versions a disc offers. */
    private static final int VERSIONS = 8;

    /**
     * The same value for every feature version.
     */
    public static int[] toChapterMap(int value)
    {
        int[] map = new int[VERSIONS];
        for (int i = 0; i < VERSIONS; i++)
        {
            map[i] = value;
        }
        return map;
    }

    /**
     * The same two options, idle and ready, for every feature version.
     */
    public static MenuOption[][] pair(MenuOption idle, MenuOption ready)
    {
        MenuOption[][] rows = new MenuOption[VERSIONS][];
        for (int i = 0; i < VERSIONS; i++)
        {
            rows[i] = new MenuOption[] { idle, ready };
        }
        return rows;
    }

    public static MenuBase[] asArray(MenuBase view)
    {
        return new MenuBase[] { view };
    }

    public static MenuItem[] createMenuItemArray(MenuItem view)
    {
        return new MenuItem[] { view };
    }
}
