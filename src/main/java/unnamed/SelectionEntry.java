/*
 * Mutable record pairing a menu item with its index and a selected flag that starts false.
 */
package unnamed;

public class SelectionEntry {

	public MenuItem item;
	public int index;
	public boolean selected;

	public SelectionEntry(MenuItem item, int index) {
		this.item = item;
		this.index = index;
		this.selected = false;
	}

}
