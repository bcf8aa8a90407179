package unnamed;

/**
 * The list that a ListItem belongs to.
 */
class ItemList
{
}
