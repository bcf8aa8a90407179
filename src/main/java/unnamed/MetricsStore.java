package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.tv.xlet.XletContext;

/**
 * What the streaming client tells the server about itself, kept in a file of the xlet's persistent
 * storage (dvb.persistent.root/org id/app id/name): its client id, made up on first use, and the
 * read and write rates of the last range it downloaded, 0 before any.
 */
public class MetricsStore
{
    /** The version of the streaming client that the title is. */
    private static final String CLIENT_VERSION = "1.0";

    private final File file;
    private final Properties values = new Properties();

    public MetricsStore(XletContext context, String name)
    {
        this.file = new File(System.getProperty("dvb.persistent.root"), context.getXletProperty("dvb.org.id")
                + File.separator + context.getXletProperty("dvb.app.id") + File.separator + name);
        try
        {
            FileInputStream in = new FileInputStream(this.file);
            try
            {
                this.values.load(in);
            }
            finally
            {
                in.close();
            }
        }
        catch (IOException e)
        {
            // No metrics kept yet: the client starts without.
        }
        if (this.values.getProperty("clientId") == null)
        {
            this.values.setProperty("clientId", Long.toHexString(System.currentTimeMillis()));
            save();
        }
    }

    public String getClientId()
    {
        return this.values.getProperty("clientId");
    }

    public String getClientVersion()
    {
        return CLIENT_VERSION;
    }

    public long getReadRate()
    {
        return Long.parseLong(this.values.getProperty("readRate", "0"));
    }

    public long getWriteRate()
    {
        return Long.parseLong(this.values.getProperty("writeRate", "0"));
    }

    /**
     * Keeps the rates of a downloaded range.
     */
    public void record(ContentRange range)
    {
        this.values.setProperty("readRate", String.valueOf(range.getReadRate()));
        this.values.setProperty("writeRate", String.valueOf(range.getWriteRate()));
        save();
    }

    /**
     * A store that can't be written only loses what it keeps.
     */
    private void save()
    {
        try
        {
            this.file.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(this.file);
            try
            {
                this.values.store(out, "streaming metrics");
            }
            finally
            {
                out.close();
            }
        }
        catch (IOException e)
        {
            ServerLog.log("MetricsStore - not saved: " + e, 400);
        }
    }
}
