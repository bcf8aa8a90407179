package unnamed;

import java.awt.event.KeyEvent;

/**
 * The remote's key codes that the title handles: the arrows and Enter as AWT sends them, the
 * return key as Escape, and the Blu-ray player's own keys (org.bluray.ui.event.HRcEvent values).
 */
public class KeyCodes
{
    public static final int BACK = KeyEvent.VK_ESCAPE;
    public static final int POPUP_MENU = 461;
    public static final int TRACK_NEXT = 425;
    public static final int TRACK_PREV = 424;

    public static boolean isPopupKey(int keyCode)
    {
        return keyCode == POPUP_MENU;
    }

    public static boolean isSkipNextKey(int keyCode)
    {
        return keyCode == TRACK_NEXT;
    }

    public static boolean isSkipPreviousKey(int keyCode)
    {
        return keyCode == TRACK_PREV;
    }

    public static boolean isBackKey(int keyCode)
    {
        return keyCode == BACK;
    }
}
