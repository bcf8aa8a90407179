package unnamed;

/**
 * A {@code Container} that holds child views.
  */
public interface ViewContainer extends Container {

	/**
	 * This will add a child {@code View}.
	 * @param p The child to be added.
	 */
	void addView(View p);

	/**
	 * This will remove a child {@code View}.
	 * @param p The child to be removed.
	 */
	void removeView(View p);

	/**
	 * This will query a child {@code View}.
	 * @param p The {@code View} to search for.
	 * @return <code>boolean</code> True if p is contained in the set of sub-views or else false.
	 */
	boolean containsView(View p);

	/**
	 * Shows a view.
	 * @param p The {@code View} to set to be shown.
	 */
	void showView(View p);

}
