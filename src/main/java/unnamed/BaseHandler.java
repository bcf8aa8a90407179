package unnamed;

/**
 * Base of the title's XML handlers. XmlParser reports each element start, each of its
 * attributes, the element's text and its end, and keeps elementName at the element last started.
 * Every hook does nothing here; a handler overrides the ones it needs.
 */
public class BaseHandler {
    protected String elementName = "";

    public void handleElement(String name) throws Exception {
    }

    public void handleAttribute(String name, String value) throws Exception {
    }

    public void handleText(String text) throws Exception {
    }

    public void handleEndTag(String name) {
    }
}
