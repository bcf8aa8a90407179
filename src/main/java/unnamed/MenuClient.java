package unnamed;

import java.net.URL;

/**
 * Finds the title's resources on the BD-Live server under the content root: the index of each
 * category (category/resources.xml) lists its resource files by id and language.
 */
public class MenuClient
{
    private final String contentRoot;
    private final HttpSession session;

    public MenuClient(String contentRoot, HttpSession session)
    {
        this.contentRoot = contentRoot;
        this.session = session;
    }

    public ResourceCollection findResources(String id, String category, String language) throws Exception
    {
        session.checkEnabled();
        ResourceCollection found = new ResourceCollection(id, language);
        XmlParser.parse(new URL(contentRoot + category + "/resources.xml"), found);
        return found;
    }
}
