/*
 * Account lookup against a remote user API. fetchAccountInfo sets the user header, builds a form
 * body holding an XML request with the escaped account id, posts it to the URL built from the host
 * name, and returns what the response handler parsed. escapeXml replaces the five XML special
 * characters so the id cannot alter the request markup.
 */
package unnamed;

public class UserAccountService extends SoapService {
    private String serviceUrl;

    public UserAccountService(String hostname, HttpSession session) {
        super(session);
        // The URL is built once from the host name, over plain HTTP, and reused by every request.
        this.serviceUrl = "http://" + hostname + "/BDLiveServices/service.asmx/UserAPI";
    }

    public ReportInfo fetchAccountInfo(String accountId) throws Exception {
        ResponseHandler responseHandler = new ResponseHandler();
        // The header is set on the shared headers object, so it stays set for later posts from
        // this service.
        this.headers.set("Current-User-Id", accountId);
        StringBuffer xmlBuffer = new StringBuffer();
        // The XML travels as the value of a form field named xmlString.
        xmlBuffer.append("xmlString=");
        xmlBuffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        xmlBuffer.append("<api type=\"User\" typeId=\"40\" messageType=\"Request\">");
        xmlBuffer.append("<user type=\"AccountManagement\" typeId=\"10\" action=\"ReceiveOneAccountInfo\">");
        xmlBuffer.append("<userId>");
        // The account id is escaped in the body, while the header above carries it as given.
        xmlBuffer.append(escapeXml(accountId));
        xmlBuffer.append("</userId>");
        xmlBuffer.append("</user>");
        xmlBuffer.append("</api>");
        post(xmlBuffer.toString(), this.serviceUrl, responseHandler);
        // The result comes from the handler that post filled while reading the response.
        return responseHandler.getResult();
    }

    /** Escapes the characters that have a meaning in XML */
    static String escapeXml(String text) {
        // A null input returns null instead of throwing.
        if (text == null) {
            return null;
        }
        StringBuffer escaped = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
            switch (c) {
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '&':
                    escaped.append("&amp;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&apos;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
