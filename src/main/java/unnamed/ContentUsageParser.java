package unnamed;

/**
 * Copies usage values onto playlist items. Each value is matched against the last id read in a
 * content element, so the id has to come before its values.
 */
public class ContentUsageParser extends BaseHandler {
    String currentContentId;
    PlaylistInfo2 contentList;

    public ContentUsageParser(PlaylistInfo2 contentList) {
        this.contentList = contentList;
    }

    public void setProperty(String elementName, String value) throws Exception {
        if (this.currentElement.equals("content")) {
            if (elementName.equals("id")) {
                this.currentContentId = value;
            }
            if (elementName.equals("amountViewed")) {
                // Every item with a matching id is updated, not just the first. 0 is passed to the
                // parser as the fallback.
                for (int i = 0; i < this.contentList.getItems().size(); i++) {
                    if (this.contentList.getItem(i).getId().equals(this.currentContentId)) {
                        this.contentList.getItem(i).setAmountViewed(NumberParser.parseInt(value, 0));
                    }
                }
            }
            if (elementName.equals("amountUsed")) {
                for (int i = 0; i < this.contentList.getItems().size(); i++) {
                    if (this.contentList.getItem(i).getId().equals(this.currentContentId)) {
                        this.contentList.getItem(i).setAmountUsed(NumberParser.parseInt(value, 0));
                    }
                }
            }
            if (elementName.equals("lastViewed")) {
                for (int i = 0; i < this.contentList.getItems().size(); i++) {
                    if (this.contentList.getItem(i).getId().equals(this.currentContentId)) {
                        // A badly formatted date is logged and skipped, so parsing continues with
                        // the next property.
                        try {
                            this.contentList.getItem(i).setLastViewed(value);
                        } catch (Exception excep) {
                            DebugLog.log(2, "Parsing Error: Improperly formatted last viewed date");
                        }
                    }
                }
            }
        }
        // The base handler also receives every property handled here.
        super.setProperty(elementName, value);
    }
}
