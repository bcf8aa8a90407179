package unnamed;

/**
 * The display settings of the disc's layout.properties: the video window during playback
 * ("video.window": x, y, width, height; the whole 1920x1080 screen when unset),
 * the colour around it ("video.background": red, green, blue, alpha; opaque black when unset),
 * whether mask planes frame it ("video.mask": true or false), whether the video shows at twice
 * its size ("video.doubleScale") and the graphics plane's 3D offset ("video.planeOffset").
 */
public class DisplayConfig
{
    private static DisplayConfig instance;
    private final int[] window;
    private final int[] background;
    /** The title the display asked to switch to, or -1. */
    private int requestedMode = -1;

    private DisplayConfig()
    {
        new LayoutProperties();
        this.window = getInts("video.window", "0,0,1920,1080");
        this.background = getInts("video.background", "0,0,0,255");
    }

    public static synchronized DisplayConfig getInstance()
    {
        if (instance == null)
        {
            instance = new DisplayConfig();
        }
        return instance;
    }

    private static String get(String key, String unset)
    {
        return LayoutProperties.props.getProperty(key, unset).trim();
    }

    private static int[] getInts(String key, String unset)
    {
        String[] parts = get(key, unset).split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
        {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    public int getVideoX()
    {
        return this.window[0];
    }

    public int getVideoY()
    {
        return this.window[1];
    }

    public int getVideoWidth()
    {
        return this.window[2];
    }

    public int getVideoHeight()
    {
        return this.window[3];
    }

    public int getBgRed()
    {
        return this.background[0];
    }

    public int getBgGreen()
    {
        return this.background[1];
    }

    public int getBgBlue()
    {
        return this.background[2];
    }

    public int getBgAlpha()
    {
        return this.background[3];
    }

    public boolean isMaskEnabled()
    {
        return get("video.mask", "false").equals("true");
    }

    public boolean isDoubleScale()
    {
        return get("video.doubleScale", "false").equals("true");
    }

    public int getPlaneOffset()
    {
        return Integer.parseInt(get("video.planeOffset", "0"));
    }

    /** Asks for a switch to the title that suits the display; getModeSwitcher().apply() makes it. */
    public void requestMode(int title)
    {
        this.requestedMode = title;
    }

    public ModeSwitcher getModeSwitcher()
    {
        return new ModeSwitcher(this.requestedMode);
    }
}
