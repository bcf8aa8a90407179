package unnamed;

import java.net.URL;
import java.util.ArrayList;

/**
 * A content of the content list, as the title streams it: its stream table, the ModuleXml file the
 * list names for it, gives the playlist the stream plays in, the stream's variants and their
 * segments. The table is downloaded when the stream is first looked up:
 *   &lt;stream playlistId="90"&gt;&lt;variant&gt;&lt;segment offset="11" uri="a1.m2ts" duration="4000" bytes="0-1023"/&gt;...
 * A segment's uri is taken from the table's own address; bytes is optional.
 */
public class ContentItem extends BaseHandler
{
    private final String contentId;
    private final ResourceList table;
    private final HttpSession session;
    private int playlistId;
    private ArrayList variants;
    private boolean ranges;
    /** The variant being read and the time its next segment starts at. */
    private EntryNode variant;
    private long time;
    /** The segment being read. */
    private int offset;
    private URL uri;
    private long duration;
    private ByteRange range;

    public ContentItem(ResourceEntry entry, HttpSession session)
    {
        this.contentId = entry.getContentId();
        this.table = entry.getFile("ModuleXml");
        this.session = session;
    }

    /**
     * The content's id.
     */
    public String getContentId()
    {
        return this.contentId;
    }

    /**
     * The segment at the given place (counted from 1) of the variant the stream offset belongs to.
     */
    public MenuEntry findEntry(int segment, int streamOffset) throws Exception
    {
        load();
        for (int i = 0; i < this.variants.size(); i++)
        {
            EntryNode variant = (EntryNode) this.variants.get(i);
            if (segment >= 1 && segment <= variant.getCount() && variant.getChild(segment - 1).getOffset() == streamOffset)
            {
                return variant.getChild(segment - 1);
            }
        }
        throw new Exception("No segment " + segment + " at offset " + streamOffset + " in " + this);
    }

    /**
     * The progressive playlist of the disc that plays the content's segments.
     */
    public int getPlaylistId() throws Exception
    {
        load();
        return this.playlistId;
    }

    /**
     * True when the table gives segments as spans of bytes of their files.
     */
    public boolean hasRanges() throws Exception
    {
        load();
        return this.ranges;
    }

    public ContentMessage createMessage(ByteRange range)
    {
        return new ContentMessage(this, range);
    }

    private void load() throws Exception
    {
        if (this.variants == null)
        {
            if (this.table == null)
            {
                throw new Exception("The content list names no stream table for " + this);
            }
            this.session.checkEnabled();
            this.variants = new ArrayList();
            XmlParser.parse(new URL(this.table.getUri()), this);
        }
    }

    public void handleElement(String name) throws Exception
    {
        if (name.equals("variant"))
        {
            this.variant = new EntryNode(this.contentId, 0, null, ByteRange.DEFAULT, 0, 0, null);
            this.variants.add(this.variant);
            this.time = 0;
        }
        else if (name.equals("segment"))
        {
            this.range = ByteRange.DEFAULT;
        }
    }

    public void handleAttribute(String name, String value) throws Exception
    {
        if (this.elementName.equals("stream") && name.equals("playlistId"))
        {
            this.playlistId = Integer.parseInt(value);
        }
        if (!this.elementName.equals("segment"))
        {
            return;
        }
        if (name.equals("offset"))
        {
            this.offset = Integer.parseInt(value);
        }
        else if (name.equals("uri"))
        {
            this.uri = new URL(new URL(this.table.getUri()), value);
        }
        else if (name.equals("duration"))
        {
            this.duration = Long.parseLong(value);
        }
        else if (name.equals("bytes"))
        {
            int dash = value.indexOf('-');
            this.range = new ByteRange(Long.parseLong(value.substring(0, dash)), Long.parseLong(value.substring(dash + 1)));
            this.ranges = true;
        }
    }

    public void handleEndTag(String name)
    {
        if (name.equals("segment"))
        {
            new EntryNode(this.contentId + "/" + this.offset, this.offset, this.uri, this.range, this.time, this.time + this.duration, this.variant);
            this.time += this.duration;
        }
    }

    public String toString()
    {
        return this.contentId;
    }
}
