package unnamed;

import java.net.URL;

/**
 * Loads menus dynamically.
 */
public class DynamicMenuLoader {

    /**
     * The playback engine instance.
     */
    private PlaybackEngine context;

    /**
     * Contains menu client utility methods.
     */
    private MenuClient menuFetcher;

    /**
     *
     * constructor
     *
     * @param ctx The playback engine instance.
     * @param session The session used by the menu client.
     */
    public DynamicMenuLoader(PlaybackEngine ctx, HttpSession session) {

        this.context = ctx;
        this.menuFetcher = new MenuClient(ctx.getContentRoot(), session);

    }

    /**
     * Load menu for specified id and language
     *
     * @param menuId The menu id.
     * @param language The menu language.
     *
     * @return The loaded menu, or null if none was found.
     */
    public ButtonLoader loadMenu(String menuId, Language language) throws Exception {
        // Only the first matching resource is used. A null or empty result yields null.
        ResourceCollection list = menuFetcher.findResources(menuId, "DynamicMenus", language.toString());
        if (list != null && list.getCount() > 0) {
            ResourceList resourceFileInfo = list.get(0);

            if (resourceFileInfo != null) {
                MenuXmlHandler buttonLoader = new MenuXmlHandler(this.context);
                // The URI must form a valid URL. Parse and network errors propagate to the caller.
                XmlParser.parse(new URL(resourceFileInfo.getUri()), buttonLoader);
                return buttonLoader.getMenu();
            }
        }
        return null;
    }
}
