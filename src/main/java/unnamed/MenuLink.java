package unnamed;

/**
 * General action for menu entries.
 */
public class MenuLink extends MenuAction implements LinkButton
{
  protected final PlaybackEngine context;
  protected final MenuOption[][] items;
  protected String title;

  public MenuLink( PlaybackEngine context, MenuOption item, String title )
  {
    // A single option serves as both the not-ready and the ready choice.
    this( context, new MenuOption[] { item,
        item }, title );
  }

  /**
   * Creates with a pair of options and label.
   */
  public MenuLink( PlaybackEngine context, MenuOption[] items, String title )
  {
    // items needs at least two entries.
    this( context, ItemUtil.pair( items[0], items[1] ), title );
  }

  /**
   * Stores context, items, label.
   */
  public MenuLink( PlaybackEngine context, MenuOption[][] items, String title )
  {
    this.context = context;
    this.items = items;
    this.title = title;
  }

  /**
   * Returns 1.
   */
  public int getSpan()
  {
    return 1;
  }

  /**
   * Returns the title, appending " Menu" when it lacks the word.
   */
  public String getLabel()
  {
    // The check ignores case, so "Main menu" is unchanged and "Extras" becomes "Extras Menu".
    // title is changed in place, and a null title throws here.
    if( title.toUpperCase().indexOf( "MENU" ) == -1 )
    {
      title = title + " Menu";
    }

    return title;
  }

  /**
   * Checks non-empty label.
   */
  public boolean hasLabel()
  {
    return title != null && !title.equals( "" );
  }

  /**
   * Always true.
   */
  public boolean isSelectable()
  {
    return true;
  }

  /**
   * Focuses the option for the current index, the second one when ready.
   */
  public void execute()
  {
    // The row comes from getMaxVolume() and must be in range. Column 1 is used when ready, column
    // 0 otherwise.
    MenuOption option = ( (MenuScreen)context ).isReady() ? items[( (MenuScreen)context ).getMaxVolume()][1]
        : items[( (MenuScreen)context ).getMaxVolume()][0];
    ( (MenuScreen)context ).setFocusedButton( option );
  }
}
