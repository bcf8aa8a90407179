package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Reads the feed's dates, written "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    /**
     * Sets the calendar to the date, read in the calendar's time zone, and returns it. Text in
     * another form throws.
     */
    public static Calendar parseCalendar(String s, Calendar calendar) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(calendar.getTimeZone());
        calendar.setTime(format.parse(s));
        return calendar;
    }
}
