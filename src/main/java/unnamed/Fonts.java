package unnamed;

/**
 * The fonts of the widgets over the menus; the ticker's is set up with the widget layer.
 */
public class Fonts
{
    public static BitmapFont ticker;
}
