/*
 * Turns a content-metadata document into one FeedInfo and its entries. Playlist-wide values go
 * into the FeedInfo taken from the host, and each contentFeed element adds a new entry that
 * receives the feed values and UI controls after it. A uiControl's geometry comes from its
 * attributes and waits in uiControl until that control's data text arrives, when a text, graphic
 * or on-disc graphic control is built and added to the current entry. Each handler does its own
 * routing and then passes the call on to BaseHandler.
 */
package unnamed;

/**
 * Parses content metadata. handleElement records the current section in currentElement, and
 * handleText routes each value by elementName and, for the shared names "id", "name" and "type",
 * by that section as well.
 */
public class ContentMetadataHandler extends BaseHandler {
    /**
     * Host passed to every control built here and told whether the content widget is enabled.
     */
    PlaylistHost context;
    /**
     * Fetched once from the host in the constructor; every playlist-wide value is written into
     * this same object.
     */
    FeedInfo settings;
    /**
     * Entry added by the latest contentFeed element; feed-level values and controls all go into
     * it, so a contentFeed element has to come before them.
     */
    ContentEntry currentFeed;
    /**
     * Section name set by the latest recognised container element and kept until the next one;
     * uiControl and unrecognised elements leave it unchanged.
     */
    String currentElement;
    /**
     * Attribute values for the control being read; replaced by a fresh object at each uiControl
     * element and read when that control's data text arrives.
     */
    UiControlState uiControl;

    public ContentMetadataHandler(PlaylistHost context) {
        this.context = context;
        this.settings = context.getPlaylistInfo();
    }

    public void handleElement(String name) throws Exception {
        if (name.equals("contentInformation")) {
            currentElement = "General";
        } else if (name.equals("disc")) {
            currentElement = "Disc";
        } else if (name.equals("contentFeedContainer")) {
            currentElement = "Container";
        } else if (name.equals("contentFeed")) {
            currentElement = "FeedItem";
            // The entry is created when the element starts, so the values inside it have an entry
            // to go into.
            currentFeed = settings.addEntry();
        } else if (name.equals("uiControls")) {
            currentElement = "UI";
        } else if (name.equals("uiControl")) {
            // Leaves currentElement as "UI", so a following type text is stored as this control's
            // type.
            uiControl = new UiControlState();
        } else if (name.equals("action")) {
            currentElement = "Action";
        }
        super.handleElement(name);
    }

    public void handleText(String value) throws Exception {
        // Branches are tried in order and the first match wins; names shared between sections (id,
        // name, type) are told apart by currentElement, and a shared name in another section, such
        // as type inside an action, matches nothing here.
        if (elementName.equals("lastUpdate")) {
            settings.addValue(value);
        } else if (elementName.equals("compatibleVersion")) {
            currentFeed.setCompatibleVersion(NumberParser.parseInt(value, 0));
        } else if (elementName.equals("version")) {
            settings.setCount(NumberParser.parseInt(value, 0));
        } else if (elementName.equals("enableContentWidget")) {
            context.setContentWidgetEnabled(value);
        } else if (elementName.equals("id") && currentElement.equals("Disc")) {
            settings.setTitle(value);
        } else if (elementName.equals("organizationId")) {
            settings.setAuthor(value);
        } else if (elementName.equals("name") && currentElement.equals("Container")) {
            settings.setCategory(value);
        } else if (elementName.equals("expandedFeedDisplayTimeInSeconds")) {
            // Unlike the other numeric fields, this one passes 10 rather than 0 as the second
            // argument to NumberParser.parseInt.
            settings.setIndex(NumberParser.parseInt(value, 10));
        } else if (elementName.equals("playerGroupName")) {
            settings.setSummary(value);
        } else if (elementName.equals("availableDate")) {
            // An empty date is skipped, leaving the entry's date as it was; a setter that throws
            // is logged at level 2 and parsing carries on.
            if (!value.equals("")) {
                try {
                    currentFeed.setAvailableDate(value);
                } catch (Exception ex) {
                    DebugLog.log(2, "Parsing Error: Improperly formatted available date");
                }
            }
        } else if (elementName.equals("expirationDate")) {
            if (!value.equals("")) {
                try {
                    currentFeed.setExpirationDate(value);
                } catch (Exception ex) {
                    DebugLog.log(2, "Parsing Error: Improperly formatted expiration date");
                }
            }
        } else if (elementName.equals("maximumView")) {
            currentFeed.setMaximumViews(NumberParser.parseInt(value, 0));
        } else if (elementName.equals("id") && currentElement.equals("FeedItem")) {
            currentFeed.setId(value);
        } else if (elementName.equals("name") && currentElement.equals("FeedItem")) {
            currentFeed.setName(value);
        } else if (elementName.equals("title")) {
            // Titles have "amp;" and a "#blue#" marker rewritten before they are stored; other
            // text values are stored as given.
            String title = decodeAmpEntities(value);
            currentFeed.setTitle(title);
        } else if (elementName.equals("type") && currentElement.equals("FeedItem")) {
            currentFeed.setType(value);
        } else if (elementName.equals("maximumUse")) {
            currentFeed.setMaximumUses(NumberParser.parseInt(value, 0));
        } else if (elementName.equals("actionKey")) {
            currentFeed.setActionKey(value);
        } else if (elementName.equals("actionType")) {
            currentFeed.setActionType(value);
        } else if (elementName.equals("actionData")) {
            currentFeed.setActionData(value);
        } else if (elementName.equals("type") && currentElement.equals("UI")) {
            this.uiControl.type = value;
        } else if (elementName.equals("data") && !tryBlueText(value)) {
            // The type has to be set by an earlier type text; text controls also take the entry's
            // text format, and an unrecognised type adds no control.
            if (this.uiControl.type.equals("Text")) {
                currentFeed.addControl(new TextControl(this.context, value, this.uiControl.x, this.uiControl.y, this.uiControl.z, this.uiControl.width, this.uiControl.height, this.uiControl.alpha, this.uiControl.align, currentFeed.getTextFormat()));
            } else if (this.uiControl.type.equals("Graphic")) {
                currentFeed.addControl(new GraphicControl(this.context, value, this.uiControl.x, this.uiControl.y, this.uiControl.z, this.uiControl.width, this.uiControl.height, this.uiControl.alpha, this.uiControl.align));
            } else if (this.uiControl.type.equals("OnDiscGraphic")) {
                // On-disc graphics get no alignment, unlike text and graphic controls.
                currentFeed.addControl(new OnDiscGraphicControl(this.context, value, this.uiControl.x, this.uiControl.y, this.uiControl.z, this.uiControl.width, this.uiControl.height, this.uiControl.alpha));
            }
        }
        super.handleText(value);
    }

    public void handleAttribute(String name, String value) throws Exception {
        // Attributes count only on uiControl elements and are written into the object
        // handleElement created for that element.
        if (elementName.equals("uiControl")) {
            if (name.equals("x")) {
                uiControl.x = NumberParser.parseInt(value, 0);
            } else if (name.equals("y")) {
                uiControl.y = NumberParser.parseInt(value, 0);
            } else if (name.equals("z")) {
                uiControl.z = NumberParser.parseInt(value, 0);
            } else if (name.equals("width")) {
                uiControl.width = NumberParser.parseInt(value, 0);
            } else if (name.equals("height")) {
                uiControl.height = NumberParser.parseInt(value, 0);
            } else if (name.equals("alpha")) {
                uiControl.alpha = NumberParser.parseInt(value, 0);
            } else if (name.equals("align")) {
                // Left, Center and Right, in any case, map to 0, 1 and 2; any other value is
                // parsed as a number, so "2" and "right" give the same align.
                if (value.equalsIgnoreCase("Left")) {
                    uiControl.align = 0;
                } else if (value.equalsIgnoreCase("Center")) {
                    uiControl.align = 1;
                } else if (value.equalsIgnoreCase("Right")) {
                    uiControl.align = 2;
                } else {
                    uiControl.align = NumberParser.parseInt(value, 0);
                }
            }
        }
        super.handleAttribute(name, value);
    }

    // Turns every "amp;" into "&" and the first "#blue#" marker into a club sign.
    public String decodeAmpEntities(String value) {
        // Example: "Salt amp; Pepper" becomes "Salt & Pepper". Each pass replaces the first
        // remaining "amp;" and shortens the string by three characters, so the loop ends.
        String newString = value;
        String tempString;
        while (newString.indexOf("amp;") != -1) {
            tempString = newString.substring(0, newString.indexOf("amp;"));
            newString = tempString + "&" + newString.substring(newString.indexOf("amp;") + "amp;".length(), newString.length());
        }
        // The check reads the original value but the cut indexes newString; the marker shares no
        // character with "amp;", so it comes through the loop intact, and "Press #blue# now" ends
        // as "Press ♣ now".
        if (value.indexOf("#blue#") != -1) {
            tempString = newString.substring(0, newString.indexOf("#blue#"));
            String tempStringEnd = newString.substring(newString.indexOf("#blue#") + "#blue#".length(), newString.length());
            newString = (tempString + "\u2663") + tempStringEnd;
        }
        return newString;
    }

    // Adds a text control when the data holds the "#blue#" marker; returns whether it did.
    public boolean tryBlueText(String value) {
        // Example: "Press #blue# to go" adds a text control reading "Press ♣ to go" at the current
        // uiControl geometry, whatever uiControl.type says.
        if (value.indexOf("#blue#") != -1) {
            String tempString = value.substring(0, value.indexOf("#blue#"));
            String tempStringEnd = value.substring(value.indexOf("#blue#") + "#blue#".length(), value.length());
            DebugLog.log(2, "Replaced #blue#: " + tempString + "\u2663" + tempStringEnd);
            this.currentFeed.addControl(new TextControl(this.context, tempString + "\u2663" + tempStringEnd, this.uiControl.x, this.uiControl.y, this.uiControl.z, this.uiControl.width, this.uiControl.height, this.uiControl.alpha, this.uiControl.align, this.currentFeed.getTextFormat()));
            return true;
        }
        return false;
    }
}
