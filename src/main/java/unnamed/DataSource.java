package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where the bytes of a streamed segment come from.
 */
public interface DataSource
{
    /**
     * Opens the span of the source's bytes.
     */
    public InputStream open(ByteRange range) throws IOException;
}
