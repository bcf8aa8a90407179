package unnamed;

import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The HTTP headers a service sends with each request. Setting a header again replaces it.
 */
public class RequestHeaders {
    private Hashtable headers = new Hashtable();

    public void set(String name, String value) {
        headers.put(name, value);
    }

    public void applyTo(URLConnection connection) {
        Enumeration names = headers.keys();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            connection.setRequestProperty(name, (String) headers.get(name));
        }
    }
}
