package unnamed;

/**
 * A BD-Live document that could not be downloaded.
 */
public class ContentFetchException extends Exception
{
    public ContentFetchException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
