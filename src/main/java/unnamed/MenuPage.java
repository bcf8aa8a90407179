package unnamed;

/**
 * A menu page built on a ViewContainer: its overlays, the page's root container
 * (headerContainer) and the buttons its menu focuses.
 */
public abstract class MenuPage extends Screen
{
    protected Overlay headerContainer;

    protected MenuPage(ViewContainer parent)
    {
    }

    public Overlay getRoot()
    {
        return this.headerContainer;
    }
}
