package unnamed;

/**
 * ConfigException is thrown if there is an error in configuration
 * parameters.
 */
public class ConfigException extends Exception
{
    /**
     * Creates the exception without a message.
     */
    public ConfigException()
    {
        // Being a checked exception, it must be caught or declared by callers.
        super();
    }

    /**
     * Creates the exception with a message.
     *
     * @param msg
     *            A message describing the error.
     */
    public ConfigException(String msg)
    {
        super(msg);
    }
}
