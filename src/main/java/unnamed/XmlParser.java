package unnamed;

import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML document and reports it to a BaseHandler: the start of each element, then its
 * attributes in document order, then its text, then its end. Text is trimmed; text that is only
 * white space is not reported.
 */
public class XmlParser extends DefaultHandler {
    private BaseHandler handler;
    private StringBuffer text = new StringBuffer();

    private XmlParser(BaseHandler handler) {
        this.handler = handler;
    }

    public static void parse(URL url, BaseHandler handler) throws Exception {
        InputStream in = url.openStream();
        try {
            parse(in, handler);
        } finally {
            in.close();
        }
    }

    public static void parse(InputStream in, BaseHandler handler) throws Exception {
        SAXParserFactory.newInstance().newSAXParser().parse(in, new XmlParser(handler));
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        try {
            // Text before a child element belongs to the element that holds it.
            reportText();
            handler.elementName = qName;
            handler.handleElement(qName);
            for (int i = 0; i < attributes.getLength(); i++) {
                handler.handleAttribute(attributes.getQName(i), attributes.getValue(i));
            }
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    public void characters(char[] ch, int start, int length) {
        text.append(ch, start, length);
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {
        try {
            reportText();
        } catch (Exception e) {
            throw new SAXException(e);
        }
        handler.handleEndTag(qName);
    }

    private void reportText() throws Exception {
        String s = text.toString().trim();
        text.setLength(0);
        if (s.length() > 0) {
            handler.handleText(s);
        }
    }
}
