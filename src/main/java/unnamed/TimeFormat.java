package unnamed;

/**
 * Media times as the menus show them: split into hours, minutes and seconds, then written out in
 * full ("01:02:03") or compact, without the hours while there are none ("02:03").
 */
public class TimeFormat
{
    /**
     * @return hours, minutes and seconds of a time in milliseconds
     */
    public static int[] split(long millis)
    {
        long seconds = Math.max(0, millis / 1000);
        return new int[] { (int) (seconds / 3600), (int) (seconds / 60 % 60), (int) (seconds % 60) };
    }

    public static String formatFull(int[] time)
    {
        return twoDigits(time[0]) + ":" + twoDigits(time[1]) + ":" + twoDigits(time[2]);
    }

    public static String formatCompact(int[] time)
    {
        return time[0] > 0 ? time[0] + ":" + twoDigits(time[1]) + ":" + twoDigits(time[2])
                : twoDigits(time[1]) + ":" + twoDigits(time[2]);
    }

    private static String twoDigits(int value)
    {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
