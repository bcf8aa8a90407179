package unnamed;

/**
 * The disc as the player mounts it.
 */
public class DiscInfo
{
    /**
     * The folder that holds the disc's file system (the player's bluray.vfs.root).
     */
    public static String getRootPath()
    {
        return System.getProperty("bluray.vfs.root");
    }
}
