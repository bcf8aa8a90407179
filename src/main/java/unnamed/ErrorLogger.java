/*
 * Receives error reports by type, carrying either a numeric value or a throwable.
 */
package unnamed;

public interface ErrorLogger {

    public void logValue(final int errorType, final long value);
    
    public void logError(final int errorType, final Throwable throwable);
    
}
