/*
 * Gathers values from an XML feed as the base handler reports attributes, text and end tags, and
 * routes each one by the current elementName. Attributes supply the feed id, the guide version,
 * resource file entries and the ids of the enclosing category and subcategory. Text supplies
 * counters, rebuffer limits, a debug flag and comma-separated offset lists. Offsets are stored in
 * a tree of CaseInsensitiveRegistry objects keyed by lowercased category, then subcategory. An
 * offsets element therefore attaches to whichever category or subcategory id is currently set.
 * Every handler calls its super method before doing its own work.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Collects feed, guide, count and offset values as elements are reported; attribute and text
 * handlers dispatch on elementName. The same parser as FeedHandler, which the title reads the feed
 * index with.
 */
public class ContentXmlHandler extends BaseHandler implements ContentSource {
    /**
     * Receives the uri and size attributes of each resourceFile element; getResourceFiles returns
     * this one list.
     */
    private ResourceList resourceFiles;
    private String feedId;
    private String guideVersion;
    private int contentViewCount;
    
    private int maxRebufferEvents;
    private int maxRebufferDuration;
    
    private int userOps;
       
    /**
     * Category registries keyed by lowercased category id, with subcategories stored beneath them
     * as children.
     */
    private Hashtable groups = new Hashtable();
    /**
     * Ids of the enclosing category and subcategory. Only subcategoryId is cleared, at its end
     * tag, so categoryId carries over until the next category id overwrites it.
     */
    private String categoryId;
    private String subcategoryId;
    private boolean debug;
      
    public ContentXmlHandler() {
        super();
        
        resourceFiles = new ResourceList();
    }

    public void handleAttribute(String key, String value) throws Exception {
        super.handleAttribute(key, value);
        if (elementName.equals("mfeed")) {
            if (key.equals("id")) {
                feedId = value;
            }
        } else if (elementName.equals("guide")) {
            if (key.equals("version")) {
                guideVersion = value;
            }
        } else if (elementName.equals("resourceFile")) {
            if (key.equals("uri")) {
                // Each attribute is handed to the same ResourceList as soon as it arrives; how uri
                // and size pair up into entries is left to ResourceList.
                resourceFiles.setUri(value);
                
            } else if (key.equals("fileSizeInBytes")) {
                resourceFiles.setFileSize(value);
            }
        
        } else if (elementName.equals("category")) {
            if (key.equals("id")) {
                categoryId = value;
            }
        } else if (elementName.equals("subcategory")) {
            if (key.equals("id")) {
                subcategoryId = value;
            }
        }
    }
    
    public void handleEndTag(String key) {
        super.handleEndTag(key);
        
        if (key.equals("subcategory")) {
            // Clearing the id means an offsets element that comes after the subcategory closes
            // attaches to the category instead.
            subcategoryId = null;
        }
    }
    
    public void handleText(String text) throws Exception {
        super.handleText(text);
        if (elementName.equals("contentViewCount")) {
            contentViewCount = NumberParser.parseInt(text, 0);
            
        } else if (elementName.equals("maxRebufferEvents")) {
            maxRebufferEvents = NumberParser.parseInt(text, 0);
            
        } else if (elementName.equals("maxRebufferDuration")) {
            // The cast truncates toward zero, so text of 2.9 is stored as 2.
            maxRebufferDuration = (int)NumberParser.parseFloat(text, 0.0F);
            
        } else if (elementName.equals("userOps")) {
            userOps = NumberParser.parseInt(text, 0);
            
        } else if (elementName.equals("offsets")) {
            // A subcategory takes precedence when both ids are set. When neither is set, the
            // offsets text is ignored.
            if (subcategoryId != null) {
                CaseInsensitiveRegistry group =
                    getOrCreateSubcategory(categoryId, subcategoryId);
                if (group != null) {
                    group.setChildren(parseOffsets(text));
                }
            } else if (categoryId != null) {
                CaseInsensitiveRegistry cat =
                    getOrCreateCategory(categoryId);
                if (cat != null) {
                    cat.setChildren(parseOffsets(text));
                }
            }
        } else if (elementName.equals("debug")) {
            debug = NumberParser.parseBoolean(text, false);
        }
    }

    public ResourceList getResourceFiles() {
        return resourceFiles;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getGuideVersion() {
        return guideVersion;
    }

    public int getContentViewCount() {
        return contentViewCount;
    }
    
    /**
     * Splits on commas and parses each token as an int. A single bad token discards everything:
     * "10,x,30" returns an empty list, and so does "10, 20", because of the space. StringTokenizer
     * skips empty tokens, so "10,,20" yields 10 and 20, and empty text yields an empty list.
     */
    private ArrayList parseOffsets(String s) {
        ArrayList offsets = new ArrayList();
        
        StringTokenizer strtok = new StringTokenizer(s, ",");
        
        while (strtok.hasMoreTokens()) {
            String str = strtok.nextToken();
            try {
                int i = Integer.parseInt(str);
                offsets.add(new Integer(i));
            } catch (Throwable t) {
                return new ArrayList();
            }
        }   
        return offsets;
    }
    
    /**
     * The key is lowercased both for lookup and for storage, so "News" and "news" share one
     * registry. A null key throws NullPointerException.
     */
    private CaseInsensitiveRegistry getOrCreateCategory(String key) {
        CaseInsensitiveRegistry group = (CaseInsensitiveRegistry)groups.get(key.toLowerCase());
        if (group == null) {
            group = new CaseInsensitiveRegistry();
            groups.put(key.toLowerCase(), group);
        }
        return group;
    }
    
    /**
     * Creates the category if it is missing, then finds or adds the subcategory under its
     * lowercased key. A null category id throws here, even when a subcategory id is set.
     */
    private CaseInsensitiveRegistry getOrCreateSubcategory(String key, String subkey) {
        CaseInsensitiveRegistry group = getOrCreateCategory(key.toLowerCase());
        CaseInsensitiveRegistry subgroup = group.getChild(subkey.toLowerCase());
        if (subgroup == null) {
            subgroup = new CaseInsensitiveRegistry();
            group.addChild(subkey.toLowerCase(), subgroup);
        }
        return subgroup;
    }
    
}
