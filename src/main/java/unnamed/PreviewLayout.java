package unnamed;

import java.io.File;

/**
 * Reads a preview layout from the disc: a file in a JAR folder of BDMV whose root element gives
 * the place of the loading loop ({@code <preview x=".." y=".."/>}).
 */
public class PreviewLayout extends BaseHandler
{
    private int x;
    private int y;

    public void handleAttribute(String name, String value) throws Exception
    {
        if (name.equals("x"))
        {
            this.x = NumberParser.parseInt(value, this.x);
        }
        else if (name.equals("y"))
        {
            this.y = NumberParser.parseInt(value, this.y);
        }
    }

    /**
     * The preview the layout file describes, built on scope.
     */
    public static LoadingPreview load(ViewContainer scope, String jar, String fileName) throws Exception
    {
        File file = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator
                + "JAR" + File.separator + jar + File.separator + fileName);
        PreviewLayout layout = new PreviewLayout();
        XmlParser.parse(file.toURI().toURL(), layout);
        return new LoadingPreview(scope, layout.x, layout.y);
    }
}
