package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads a content descriptor (a feed index, as ContentXmlHandler reads it) for this player and
 * disc: the request says the player's region, language and platform, the disc, and the xlet of the
 * title that asks.
 */
public class DescriptorLoader
{
    private final MenuStack title;
    private final HttpSession session;

    public DescriptorLoader(MenuStack title, HttpSession session)
    {
        this.title = title;
        this.session = session;
    }

    public ContentSource load(String url, String region, String language, String discId, String platform)
            throws ConfigException, ContentFormatException, ContentFetchException
    {
        URL address;
        try
        {
            address = new URL(url + "?region=" + region + "&language=" + language + "&disc=" + discId
                    + "&platform=" + platform + "&app=" + this.title.context.getXletProperty("dvb.app.id"));
        }
        catch (MalformedURLException e)
        {
            throw new ConfigException("No descriptor address: " + url);
        }
        this.session.checkEnabled();
        ContentXmlHandler descriptor = new ContentXmlHandler();
        try
        {
            XmlParser.parse(address, descriptor);
        }
        catch (IOException e)
        {
            throw new ContentFetchException("Descriptor not downloaded: " + address, e);
        }
        catch (Exception e)
        {
            throw new ContentFormatException("Descriptor not read: " + address, e);
        }
        return descriptor;
    }
}
