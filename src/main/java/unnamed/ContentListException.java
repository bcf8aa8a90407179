package unnamed;

/**
 * A guide that could not be read or parsed.
 */
public class ContentListException extends Exception {

    public ContentListException(String message, Exception cause) {
        super(message, cause);
    }
}
