package unnamed;

import java.util.Calendar;

/**
 * Reads numbers and flags from feed and property text. Text that is missing or does not parse
 * gives the fallback the caller passes.
 */
public class NumberParser {

    public static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static float parseFloat(String s, float fallback) {
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            // A null string throws NullPointerException here rather than NumberFormatException.
            return fallback;
        }
    }

    /**
     * "true" and "false" in any case; anything else gives the fallback.
     */
    public static boolean parseBoolean(String s, boolean fallback) {
        if ("true".equalsIgnoreCase(s)) {
            return true;
        }
        if ("false".equalsIgnoreCase(s)) {
            return false;
        }
        return fallback;
    }

    public static Calendar currentCalendar() {
        return Calendar.getInstance();
    }
}
