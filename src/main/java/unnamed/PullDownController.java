package unnamed;

import java.awt.event.KeyEvent;

/**
 * The BD-Live pull-down over playback: it takes the keys the playback screen gets and hides with
 * it; its menus come from the ticker's widgets.
 */
public interface PullDownController
{
    public WidgetLoader getSkin();

    public void handleKeyEvent(KeyEvent e);

    public void handleKeyReleased(KeyEvent e);

    public void handleKeyDown(KeyEvent e);

    public void hide(boolean now);
}
