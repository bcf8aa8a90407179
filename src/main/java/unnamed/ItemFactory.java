/*
 * Supplies MenuItem instances from a selectable flag and a start index.
 */
package unnamed;

public interface ItemFactory {
    MenuItem createItem(boolean selectable, int startIndex);
}
