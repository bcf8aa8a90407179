/*
 * Parses a guide XML file from a URL into a ContentList of ResourceEntry objects. Each
 * resourceFile start tag creates a fresh ResourceEntry and ResourceList, its attributes fill them,
 * and its end tag appends the entry to the list returned by getModules. The ResourceList is placed
 * into the entry only when its type attribute is ModuleXml, keyed by that type.
 */
package unnamed;

import java.net.URL;

/**
 * Class GuideHandler is used to parse the tree file
 */
public class GuideHandler extends BaseHandler
{
    /**
     * Created once per handler and never cleared, so loading a second guide with the same handler
     * appends to the same list.
     */
    private ContentList moduleList = new ContentList();
    private ResourceEntry resource;
    private ResourceList fileInfo;

    public ContentList getModules()
    {
        return moduleList;
    }

    public void loadGuide(String url) throws ContentListException
    {
        try
        {
            // This handler receives the parse callbacks itself.
            XmlParser.parse(new URL(url), this);
        }
        catch (Exception e)
        {
            // Malformed URLs and parse errors alike are wrapped in ContentListException.
            throw new ContentListException("Error loading guide.", e);
        }
    }

    public void handleElement(String name) throws Exception
    {
        super.handleElement(name);
        if (elementName.equals("resourceFile"))
        {
            this.resource = new ResourceEntry();
            this.fileInfo = new ResourceList();
        }
    }

    //handle tree file (xml file) when receive end tag event.
    public void handleEndTag(String name)
    {
        super.handleEndTag(name);
        // The null test skips a resourceFile end tag seen before any start tag.
        if (name.equals("resourceFile") && this.resource != null)
        {
            moduleList.add(this.resource);
        }
    }

    // handles the attributes of a resourceFile element
    public void handleAttribute(String name, String value) throws Exception
    {
        super.handleAttribute(name, value);
        // Only attributes of resourceFile elements are read here; contentId and guideOffset go
        // straight to the entry, the rest to the ResourceList.
        if (elementName.equals("resourceFile"))
        {
            if (name.equals("type"))
            {
                fileInfo.setType(value);
                if (value.equals("ModuleXml"))
                {
                    this.resource.putFile(value, fileInfo);
                }
            }
            else if (name.equals("uri"))
            {
                fileInfo.setUri(value);
            }
            else if (name.equals("fileSizeInBytes"))
            {
                fileInfo.setFileSize(value);
            }
            else if (name.equals("contentId"))
            {
                this.resource.setContentId(value);
            }
            else if (name.equals("guideOffset"))
            {
                // A non-numeric offset becomes 0.
                this.resource.setGuideOffset(NumberParser.parseInt(value, 0));
            }
        }
    }
}
