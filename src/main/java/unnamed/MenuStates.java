package unnamed;

/**
 * The states a PageNavigator can be in; it returns to DEFAULT whenever it closes.
 */
public class MenuStates
{
    public static final MenuStates DEFAULT = new MenuStates("default");

    private final String name;

    private MenuStates(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return this.name;
    }
}
