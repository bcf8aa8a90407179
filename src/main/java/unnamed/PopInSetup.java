package unnamed;

/**
 * Sets the pop-in ticker up before its screens are built: its feed is drawn in the title's text
 * style, which takes the ticker font.
 */
public class PopInSetup
{
    public void apply()
    {
        Theme.textStyle = TickerAssets.font;
    }
}
