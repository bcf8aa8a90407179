/*
 * Fills one ReportInfo from the text of the answer's elements. The current element's name picks
 * exactly one setter, and the text goes to it unchanged. getResult hands back the object that the
 * parse filled.
 */
package unnamed;

/**
 * Reads a UserAPI answer into a ReportInfo: each field of the account is an element named as the
 * field. Fields the answer leaves out keep ReportInfo's defaults.
 */
public class ResponseHandler extends BaseHandler {
    /**
     * Made once with the handler, so one handler fills one ReportInfo; parsing a second answer
     * with the same handler writes into the same object.
     */
    private ReportInfo result = new ReportInfo();

    /**
     * Names are compared exactly and case-sensitively. Text under any element not listed here,
     * wrapper elements included, is dropped without error.
     */
    public void handleText(String text) throws Exception {
        if (elementName.equals("name")) {
            result.setName(text);
        } else if (elementName.equals("address")) {
            result.setAddress(text);
        } else if (elementName.equals("city")) {
            result.setCity(text);
        } else if (elementName.equals("state")) {
            result.setState(text);
        } else if (elementName.equals("postalCode")) {
            result.setPostalCode(text);
        } else if (elementName.equals("phone")) {
            result.setPhone(text);
        } else if (elementName.equals("email")) {
            result.setEmail(text);
        } else if (elementName.equals("company")) {
            result.setCompany(text);
        } else if (elementName.equals("title")) {
            result.setTitle(text);
        } else if (elementName.equals("country")) {
            result.setCountry(text);
        } else if (elementName.equals("language")) {
            result.setLanguage(text);
        } else if (elementName.equals("age")) {
            result.setAge(text);
        } else if (elementName.equals("gender")) {
            result.setGender(text);
        } else if (elementName.equals("notes")) {
            result.setNotes(text);
        } else if (elementName.equals("region")) {
            result.setRegion(text);
        } else if (elementName.equals("device")) {
            result.setDevice(text);
        } else if (elementName.equals("source")) {
            result.setSource(text);
        }
    }

    /**
     * This is the field itself, filled during the parse, so it is meant to be read after
     * XmlParser.parse returns.
     */
    public ReportInfo getResult() {
        return result;
    }
}
