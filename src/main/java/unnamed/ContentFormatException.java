package unnamed;

/**
 * A BD-Live document that was downloaded but could not be read.
 */
public class ContentFormatException extends Exception
{
    public ContentFormatException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
