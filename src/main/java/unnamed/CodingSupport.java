package unnamed;

/**
 * Whether the player plays the disc's audio coding as it is: general purpose register 542 holds 1
 * once the disc found it cannot, which calls for the coding notice.
 */
public class CodingSupport {
    private static final int UNSUPPORTED = 542;

    public static boolean isSupported() {
        return !UniversalReservedGprs.isFlagSet(UNSUPPORTED);
    }
}
