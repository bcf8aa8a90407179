/*
 * Fixed twelve-entry integer tables, grouped in matching pairs that are read by index.
 */
package unnamed;

public class LevelTables {
    /**
     * Entries at the same index in the ascending and descending tables always add up to 100, for
     * example 27 and 73 at index 3.
     */
    public static final int[] ascendingPercents = {0, 9, 18, 27, 36, 45, 54, 63, 72, 81, 90, 100};
    public static final int[] descendingPercents = {100, 91, 82, 73, 64, 55, 46, 37, 28, 19, 10, 0};
    public static final int[] zeroPercents = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Each end code is its start code plus 2; the start codes rise by 16 per step except the last
     * step, which rises by 21.
     */
    public static final int[] lowStartCodes = {1502, 1518, 1534, 1550, 1566, 1582, 1598, 1614, 1630, 1646, 1662, 1683};
    public static final int[] lowEndCodes = {1504, 1520, 1536, 1552, 1568, 1584, 1600, 1616, 1632, 1648, 1664, 1685};

    public static final int[] constantHighCodes = {1504, 1504, 1504, 1504, 1504, 1504, 1504, 1504, 1504, 1504, 1504, 1504};
    public static final int[] constantLowCodes = {1502, 1502, 1502, 1502, 1502, 1502, 1502, 1502, 1502, 1502, 1502, 1502};
}
