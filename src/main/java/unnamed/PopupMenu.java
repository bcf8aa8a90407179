package unnamed;

import java.awt.event.KeyEvent;

/**
 * The title's pop-up over the playing title: its main menu, opened and closed with the pop-up
 * key.
 */
public class PopupMenu
{
    private final PlaybackEngine engine;

    public PopupMenu(PlaybackEngine engine)
    {
        this.engine = engine;
    }

    /** The title plays, so its menus come up as the pop-up. */
    public boolean isActive()
    {
        return this.engine.isPopupMenu();
    }

    /** A menu of the title shows. */
    public boolean isVisible()
    {
        return this.engine.hasFocus();
    }

    /** A menu of the title shows over the playing title. */
    public boolean isOpen()
    {
        return isActive() && isVisible();
    }

    /** A title that allows no pop-up menu shows its dashboard in its place. */
    public void open()
    {
        this.engine.setFocusedButton(this.engine.allowsPopup() ? this.engine.mainMenu : this.engine.dashboardMenu);
    }

    public void close()
    {
        this.engine.resetFocus();
    }

    /** The back key closes the open pop-up. */
    public void handleKey(KeyEvent e)
    {
        if (isOpen() && KeyCodes.isBackKey(e.getKeyCode()))
        {
            close();
            e.consume();
        }
    }
}
