/*
 * Fills in viewing statistics on the entries of an existing feed while usage attributes are
 * parsed. Each attribute seen inside a content element is matched to feed entries by the most
 * recent id attribute, then passed on to the base handler. Because the id is remembered across
 * calls, it must arrive before the other attributes of the same element. Otherwise the values land
 * on the entries of the previous id.
 */
package unnamed;

public class ContentUsageParser extends BaseHandler {
    String currentContentId;
    FeedInfo contentList;

    public ContentUsageParser(FeedInfo contentList) {
        this.contentList = contentList;
    }

    /**
     * The parameter named elementName holds the attribute name, while this.elementName is the
     * enclosing element the base handler tracks.
     */
    public void handleAttribute(String elementName, String value) throws Exception {
        if (this.elementName.equals("content")) {
            if (elementName.equals("id")) {
                this.currentContentId = value;
            }
            if (elementName.equals("amountViewed")) {
                // The list is scanned in full with no early exit, so every entry sharing the id
                // gets the value, duplicates included.
                for (int i = 0; i < this.contentList.getEntries().size(); i++) {
                    if (this.contentList.getEntry(i).getId().equals(this.currentContentId)) {
                        this.contentList.getEntry(i).setAmountViewed(NumberParser.parseInt(value, 0));
                    }
                }
            }
            if (elementName.equals("amountUsed")) {
                for (int i = 0; i < this.contentList.getEntries().size(); i++) {
                    if (this.contentList.getEntry(i).getId().equals(this.currentContentId)) {
                        this.contentList.getEntry(i).setAmountUsed(NumberParser.parseInt(value, 0));
                    }
                }
            }
            if (elementName.equals("lastViewed")) {
                for (int i = 0; i < this.contentList.getEntries().size(); i++) {
                    if (this.contentList.getEntry(i).getId().equals(this.currentContentId)) {
                        // A badly formatted date is logged and skipped, so the rest of the parse
                        // goes on.
                        try {
                            this.contentList.getEntry(i).setLastViewed(value);
                        } catch (Exception excep) {
                            DebugLog.log(2, "Parsing Error: Improperly formatted last viewed date");
                        }
                    }
                }
            }
        }
        // Runs for every attribute, inside content elements or not, so the base handler still sees
        // all of them.
        super.handleAttribute(elementName, value);
    }
}
