/*
 * Holds strings for a title's name, description, language, URL and path, all empty at first;
 * setters replace the first four, and getUrl reads the URL back.
 */
package unnamed;

/**
 * Simple holder for a title's details.
 */
public class TitleDetails {

    private String name = "";

    private String description = "";

    private String language = "";

    private String url = "";

    private String path = "";

    public void setName(String s) {
        name = s;
    }

    public void setDescription(String s) {
        description = s;
    }

    public void setLanguage(String s) {
        language = s;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String s) {
        url = s;
    }

}
