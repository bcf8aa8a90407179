/*
 * Response handler that only writes each reported attribute name and value, and each element name,
 * to the debug log at level 2.
 */
package unnamed;

public class ResponseReporter extends BaseHandler {

	public void handleAttribute(String name, String value) throws Exception {
		DebugLog.log(2, "Reporting response attribute: " + name + " " + value);
	}

	public void handleElement(String name) throws Exception {
		DebugLog.log(2, "Reporting response elementFound: " + name);
	}

}
