/*
 * Reads the index through the parser's callbacks: the start of each resourceFile makes a fresh
 * ResourceList, its attributes fill it, and its end tag keeps it only when the file's id and
 * language match the ones this collection was made for. getCount and get then read the kept files
 * in the order they were added.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The resource files that a category's index lists for one id and language, in the index's
 * order. It reads the index, whose resourceFile elements give id, language, uri and
 * fileSizeInBytes.
 */
public class ResourceCollection extends BaseHandler
{
    private final String id;
    private final String language;
    private final ArrayList files = new ArrayList();
    private ResourceList file;
    private String fileId;
    private String fileLanguage;

    public ResourceCollection(String id, String language)
    {
        this.id = id;
        this.language = language;
    }

    public void handleElement(String name) throws Exception
    {
        if (name.equals("resourceFile"))
        {
            // Clearing the id and language here keeps a file that omits either attribute from
            // matching on the previous file's values.
            file = new ResourceList();
            fileId = null;
            fileLanguage = null;
        }
    }

    public void handleAttribute(String name, String value) throws Exception
    {
        // Attributes of any other element are ignored; uri and size go straight onto the current
        // file, while id and language are held aside for the check at the end tag.
        if (elementName.equals("resourceFile"))
        {
            if (name.equals("id"))
            {
                fileId = value;
            }
            else if (name.equals("language"))
            {
                fileLanguage = value;
            }
            else if (name.equals("uri"))
            {
                file.setUri(value);
            }
            else if (name.equals("fileSizeInBytes"))
            {
                file.setFileSize(value);
            }
        }
    }

    public void handleEndTag(String name)
    {
        // The match is exact and case-sensitive (String.equals); a file that lacks id or language
        // has null there and is dropped.
        if (name.equals("resourceFile") && id.equals(fileId) && language.equals(fileLanguage))
        {
            files.add(file);
        }
    }

    public int getCount()
    {
        return files.size();
    }

    public ResourceList get(int index)
    {
        return (ResourceList) files.get(index);
    }
}
