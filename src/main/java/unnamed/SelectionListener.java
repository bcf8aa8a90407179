package unnamed;

/**
 * An object that wishes to receive information about the player instance
 * that is used by the current media selection should implement this
 * interface.
 */
public interface SelectionListener extends Listener {

	/**
	 * Called to notify a listener that the currently selected player has changed.
	 *
	 * @param player The newly selected player.
	 */
	void onSelectionChanged(MediaItemPlayer player);

	/**
	 * Called to notify a listener of a new index.
	 *
	 * @param index The new index.
	 */
	void onIndexSet(int index);

}
