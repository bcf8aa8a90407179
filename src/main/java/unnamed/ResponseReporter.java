package unnamed;

/**
 * Reports only by logging at level 2; nothing is sent anywhere else.
 */
public class ResponseReporter extends BaseHandler {

	public void handleAttribute(String s, String s2) throws Exception {
		DebugLog.log(2, new StringBuffer().append("Reporting response attribute: ").append(s).append(" ").append(s2).toString());
	}

	public void handleElement(String s) throws Exception {
		DebugLog.log(2, new StringBuffer().append("Reporting response elementFound: ").append(s).toString());
	}

}
