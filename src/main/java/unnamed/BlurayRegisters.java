package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * BlurayRegisters class
 * defines method to access values of registers
 */
public class BlurayRegisters {

    /**
     * is Profile 6 Supported
     * checks if unit is Profile 6 Supported
     *
     * @return true if unit is profile 6 Supported
     */
    public static boolean isProfile6Supported() {
        // Only the exact string YES counts. A missing property or any other value gives false.
        return ("YES".equals(readProperty("bluray.profile.6")));
    }

    /**
     * checks the player version held in PSR 31
     *
     * @return true when the lower 16 bits of PSR 31 equal 0x0300
     */
    public static boolean isPlayerModeSet() {
        // Example: 0x12340300 masks to 0x0300 and matches, because the upper 16 bits are ignored.
        return ((readPsr(31) & 0xFFFF) == 0x0300);
    }

    /**
     * getDynamicRangeLevel
     * the method aims to retrieve the dynamic range level
     *
     * @return the dynamic range level in integer
     */
    public static int getDynamicRangeLevel() {
        int func = 0;
        String level = readProperty("bluray.DynamicRangeConversion.Level");
        if (level == null) {
            // property not available, so 0 is returned
            return func;
        } else {

            // A non-numeric value throws NumberFormatException. Only a missing property yields 0.
            func = Integer.parseInt(level);
            return func;
        }
    }

    /**
     * isRegister26Bit0Set
     * the method aims to check if value in Register 26 bit 0 is set
     *
     * @return true if register bit 0 is set
     */
    public static boolean isRegister26Bit0Set() {
        // Example: a PSR 26 value of 3 has both bit 0 and bit 1 set.
        return (BlurayRegisters.readPsr(26) & 1) == 1;
    }

    /**
     * isRegister26Bit1Set
     * checks if value in Register 26 bit 1 is set
     *
     * @return true if register bit 1 is set
     */
    public static boolean isRegister26Bit1Set() {
        return (BlurayRegisters.readPsr(26) & 2) == 2;
    }

    /**
     * readPsr
     *
     * @param platSet the number of the PSR to read
     * @return the PSR by using the getPSR method provided by org.bluray.system.RegisterAccess, or 0 without register access
     */
    public static int readPsr(int platSet) {
        RegisterAccess register = RegisterAccess.getInstance();
        if (register == null) {
            // no register access available
            return 0;
        }
        return register.getPSR(platSet);

    }

    /**
     * readProperty
     *
     * @param property the property name to be read from System getProperty
     * @return the value of property, or null if it is not defined or cannot be read
     */
    public static String readProperty(String property) {
        try {
            // System.getProperty throws SecurityException when access is denied, and
            // NullPointerException for a null name. Both are caught here.
            return System.getProperty(property);
        }
        catch (Exception exception) {
            // any failure to read the property is treated as not defined
            return null;
        }
    }
}
