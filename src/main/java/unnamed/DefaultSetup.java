package unnamed;

/**
 * Sets the default ticker up before its screens are built: its feed is drawn in the ticker font.
 */
public class DefaultSetup
{
    public void apply()
    {
        Fonts.ticker = TickerAssets.font;
    }
}
