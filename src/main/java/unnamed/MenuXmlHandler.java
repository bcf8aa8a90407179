package unnamed;

import java.util.Hashtable;

/**
 * Reads a dynamic menu: each action element makes one of its actions from its type and
 * attributes (GprWrite: register and value; Select: index; Offset: x and y). An action of any
 * other type is kept as unsupported, and is reported when the menu runs.
 */
public class MenuXmlHandler extends BaseHandler
{
    private final ButtonLoader menu = new ButtonLoader();
    private final Hashtable attributes = new Hashtable();

    /**
     * The menu is read for engine's title; its actions need nothing of the engine.
     */
    public MenuXmlHandler(PlaybackEngine engine)
    {
    }

    public void handleElement(String name) throws Exception
    {
        attributes.clear();
    }

    public void handleAttribute(String name, String value) throws Exception
    {
        attributes.put(name, value);
    }

    public void handleEndTag(String name)
    {
        if (name.equals("action"))
        {
            String type = (String) attributes.get("type");
            if ("GprWrite".equals(type))
            {
                menu.add(new GprWriteCommand(number("register"), number("value")));
            }
            else if ("Select".equals(type))
            {
                menu.add(new PriorityCommand(number("index")));
            }
            else if ("Offset".equals(type))
            {
                menu.add(new OffsetAction(number("x"), number("y")));
            }
            else
            {
                menu.add(new UnsupportedActionHandler(type));
            }
        }
    }

    private int number(String attribute)
    {
        return NumberParser.parseInt((String) attributes.get(attribute), 0);
    }

    public ButtonLoader getMenu()
    {
        return menu;
    }
}
