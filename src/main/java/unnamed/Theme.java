package unnamed;

/**
 * The title's text style: the time-code font cut from the menu art, "0" to "9" and ":".
 */
public class Theme
{
    public static BitmapFont textStyle;

    public Theme()
    {
        int[] widths = new int[] { 34, 34, 34, 34, 34, 34, 34, 34, 34, 34, 30 };
        textStyle = new BitmapFont(UiAssets.timecodeFontStrip, "0123456789:", widths, 0,
                UiAssets.timecodeFontStrip.getHeight());
    }
}
