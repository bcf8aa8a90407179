package unnamed;

/**
 * The screen saver's time-out that the disc's layout.properties may set ("screensaver.timeout",
 * milliseconds); without it the title's default applies.
 */
public class ScreenSaverConfig
{
    private static final ScreenSaverConfig instance = new ScreenSaverConfig();

    public static ScreenSaverConfig getInstance()
    {
        return instance;
    }

    private String getSetting()
    {
        new LayoutProperties();
        return LayoutProperties.props.getProperty("screensaver.timeout");
    }

    public boolean hasCustomTimeout()
    {
        return getSetting() != null;
    }

    public long getTimeout()
    {
        return Long.parseLong(getSetting().trim());
    }
}
