package unnamed;

/**
 * Where the title's parts report what the viewer does: an event's code, its values and a number
 * (-1 where none applies). flush waits for the reports under way.
 */
public interface EventReporter
{
    void logWithValue(String code, String value);

    void logFull(String code, String value, String value2, int s);

    void flush();
}
