package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * What the player is set to and doing, read from its registers: PSR 4 (the title playing), PSR 16
 * (the preferred audio language), PSR 31 (profile and version) and general purpose register 541,
 * the market code the disc keeps (73 for this title's home market).
 */
public class PlayerConfiguration {
    private static final int MARKET = 541;

    /** The mode the player is in: the number of the title playing (PSR 4). */
    public static int getMode() {
        return RegisterAccess.getInstance().getPSR(4);
    }

    /** The preferred audio language, as an ISO 639-2 code (PSR 16); Language.forCode reads it. */
    public static int getDefaultStream() {
        return RegisterAccess.getInstance().getPSR(16);
    }

    public static int getDimension() {
        return UniversalReservedGprs.read(MARKET);
    }

    /** Profile 2 (BD-Live) players give 0011 in bits 16 to 19 of PSR 31. */
    public static boolean isProfile2() {
        return ((RegisterAccess.getInstance().getPSR(31) >> 16) & 0xF) == 3;
    }
}
