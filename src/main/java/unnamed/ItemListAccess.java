package unnamed;

/**
 * The key to ListItem's constructor: only ItemList makes entries.
 */
final class ItemListAccess
{
    private ItemListAccess()
    {
    }
}
