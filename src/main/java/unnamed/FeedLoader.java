package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The title's BD-Live feeds, downloaded from the server at host (host:port): the feed index
 * (mfeed.xml) names the guide, the guide names the content feeds, whose items are kept while the
 * server's date lies in their availability window, and the usage counts (usage.xml) go to the
 * items they name. The content feed also says whether the content widget shows.
 */
public class FeedLoader implements PlaylistHost
{
    private final String host;
    private final HttpSession session;
    private final FeedInfo info = new FeedInfo();
    private boolean widgetEnabled = true;

    public FeedLoader(String host, HttpSession session)
    {
        this.host = host;
        this.session = session;
    }

    public FeedInfo getPlaylistInfo()
    {
        return info;
    }

    public void setContentWidgetEnabled(String value)
    {
        widgetEnabled = NumberParser.parseBoolean(value, widgetEnabled);
    }

    public boolean isContentWidgetEnabled()
    {
        return widgetEnabled;
    }

    /**
     * Downloads the feeds; false when no item is available now. A feed that can't be had or read
     * throws.
     */
    public boolean download() throws Exception
    {
        session.checkEnabled();
        FeedHandler feed = new FeedHandler();
        XmlParser.parse(new URL("http://" + host + "/mfeed.xml"), feed);
        GuideHandler guide = new GuideHandler();
        guide.loadGuide(feed.getResources().getUri());
        ContentList modules = guide.getModules();
        for (int i = 0; i < modules.size(); i++)
        {
            ResourceList file = modules.get(i).getFile("ModuleXml");
            if (file != null)
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(file.getUri()).openConnection();
                try
                {
                    XmlParser.parse(connection.getInputStream(), new ContentMetadataHandler(this));
                    info.setExpiryDate(connection.getHeaderField("Date"));
                }
                finally
                {
                    connection.disconnect();
                }
            }
        }
        boolean available = info.filterByDate();
        XmlParser.parse(new URL("http://" + host + "/usage.xml"), new ContentUsageParser(info));
        return available;
    }
}
