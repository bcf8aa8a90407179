package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Base of the BD-Live web services: posts a form to a service and hands the XML answer to a
 * handler.
 */
public class SoapService {
    protected RequestHeaders headers = new RequestHeaders();
    private HttpSession session;

    public SoapService(HttpSession session) {
        this.session = session;
    }

    /**
     * body is one form field, "name=value"; the value is sent URL-encoded. An answer other than
     * 200 OK throws.
     */
    protected void post(String body, String url, BaseHandler handler) throws Exception {
        session.checkEnabled();
        int eq = body.indexOf('=');
        byte[] form = (body.substring(0, eq + 1) + URLEncoder.encode(body.substring(eq + 1), "UTF-8")).getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            headers.applyTo(connection);
            OutputStream out = connection.getOutputStream();
            out.write(form);
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("POST " + url + ": " + connection.getResponseCode() + " " + connection.getResponseMessage());
            }
            XmlParser.parse(connection.getInputStream(), handler);
        } finally {
            connection.disconnect();
        }
    }
}
