package unnamed;

/**
 * Whether the viewer has been told about the disc's audio coding: general purpose register 542
 * holds 1 once the coding notice (title 8) has been shown. Until then, a changed coding calls for
 * the notice.
 */
public class CodingSupport {
    private static final int NOTICE_SHOWN = 542;

    public static boolean isSupported() {
        return UniversalReservedGprs.isFlagSet(NOTICE_SHOWN);
    }
}
