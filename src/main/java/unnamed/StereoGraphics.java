package unnamed;

/**
 * The title's stereoscopic (3D) graphics: whether they are on, the output mode of the graphics
 * plane ("ONE_PLANE" with an offset, or "TWOD_OUTPUT") and the plane's depth offset.
 */
public class StereoGraphics
{
    private static boolean stereoEnabled;
    private static String outputMode = "TWOD_OUTPUT";
    private static int planeOffset;

    public static boolean isStereoEnabled()
    {
        return stereoEnabled;
    }

    public static void setStereoEnabled(boolean enabled)
    {
        stereoEnabled = enabled;
    }

    public static void setOutputMode(String mode)
    {
        outputMode = mode;
        DebugLog.log(2, "StereoGraphics - output " + outputMode + ", offset " + planeOffset);
    }

    public static void setPlaneOffset(int offset)
    {
        planeOffset = offset;
    }

    /** Moves the plane's offset by delta, or sets it to delta when relative is false. */
    public static void setOffset(int delta, boolean relative)
    {
        setPlaneOffset(relative ? planeOffset + delta : delta);
    }
}
