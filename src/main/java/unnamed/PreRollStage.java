/*
 * Pre-roll content stage that supplies its own factories for metrics, data source, startup state
 * machine and loader. Content arrives in two steps: loadContentDescriptor fetches a descriptor for
 * the current region, locale, disc and platform, then loadContent parses that descriptor's
 * resource file into a ContentList. startPreRoll may run only after loadContent has stored a list;
 * otherwise it throws.
 */
package unnamed;

import java.io.File;

import javax.tv.xlet.XletContext;

public class PreRollStage extends ContentStage
{
    /**
     * Stays null until loadContent runs.
     */
    private ContentList contentList;

    public PreRollStage(MenuStack parent, String basePath, File storageDir, HttpSession session) throws Throwable
    {
        super(parent, basePath, storageDir, session);
    }

    public ContentList getContentList()
    {
        return this.contentList;
    }

    public String getStageName()
    {
        return "PreRoll";
    }

    public MetricsStore createMetrics(XletContext context)
    {
        return new MetricsStore(context, "metrics");
    }

    public DataSource createPlaybackSource(String murl, HttpSession session)
    {
        return new CachingDataSource(murl, session);
    }

    public MenuCallback createStateMachine()
    {
        return new StartupSequence();
    }

    public ContentLoader createLoader() throws Exception
    {
        return new PreRollLoader(this);
    }

    public ContentSource loadContentDescriptor(String filename, HttpSession session) throws ConfigException, ContentFormatException, ContentFetchException
    {
        // The descriptor request is built from the stage's region, locale, disc id and platform,
        // and any config, format or fetch failure is passed on to the caller.
        return new DescriptorLoader(getMenuManager(), session).load(filename, getRegion(), getLocale(), getDiscId(), getPlatform());
    }

    public void loadContent(ContentSource descriptor) throws ContentListException
    {
        this.contentList = parseContentList(descriptor);
    }

    public ContentList parseContentList(ContentSource descriptor) throws ContentListException
    {
        // A new GuideHandler is made for each parse, so no parsed state is carried from one call
        // to the next.
        GuideHandler parser = new GuideHandler();
        parser.loadGuide(descriptor.getResourceFiles().getUri());
        return parser.getModules();
    }

    public void startPreRoll() throws Exception
    {
        ContentSource descriptor = getContentSource();
        // The session is built from the current content source and the stored list, and the list
        // name is logged at level 400 before it starts.
        if (this.contentList != null)
        {
            ServerLog.log("Got content list: " + this.contentList.getName(), 400);
            startSession(new PreRollSession(descriptor, this.contentList));
        }
        else
            throw new Exception("Content List not loaded.");
    }
}
