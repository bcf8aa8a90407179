/*
 * Records the id attribute of guid elements, a later one replacing an earlier, and returns ""
 * until one is seen.
 */
package unnamed;

public class GuidParser extends BaseHandler {
    private String guid;

    public GuidParser() {
        this.guid = "";
    }

    public void handleAttribute(String name, String value) throws Exception {
        super.handleAttribute(name, value);
        if (this.elementName.equals("guid") && name.equals("id")) {
            this.guid = value;
        }
    }

    public String getGuid() {
        return this.guid;
    }
}
