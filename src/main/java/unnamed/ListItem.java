/*
 * Holds label and detail text for one entry, tied to the ItemList given at construction.
 */
package unnamed;

class ListItem
{
    String label;
    String detail;

    private final ItemList source;

    private ListItem(ItemList source)
    {
        this.source = source;
    }

    ListItem(ItemList source, ItemListAccess access)
    {
        this(source);
    }
}
