package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A segment on the BD-Live server, read over the network session for the streaming task to keep
 * in the cache.
 */
public class CachingDataSource implements DataSource
{
    private final String url;
    private final HttpSession session;

    public CachingDataSource(String url, HttpSession session)
    {
        this.url = url;
        this.session = session;
    }

    /**
     * A server that can't be reached, or answers other than 200 or 206, throws.
     */
    public InputStream open(ByteRange range) throws IOException
    {
        this.session.checkEnabled();
        HttpURLConnection connection = (HttpURLConnection) new URL(this.url).openConnection();
        if (range.toHeader() != null)
        {
            connection.setRequestProperty("Range", range.toHeader());
        }
        int status = connection.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK && status != HttpURLConnection.HTTP_PARTIAL)
        {
            connection.disconnect();
            throw new IOException("GET " + this.url + ": " + status);
        }
        return connection.getInputStream();
    }
}
