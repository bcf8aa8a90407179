package unnamed;

/**
 * A {@code Container} that holds child views.
  */
public interface ViewContainer extends Container {

	/**
	 * This will add a child {@code sk}.
	 * @param p The child to be added.
	 */
	void addView(sk p);

	/**
	 * This will remove a child {@code sk}.
	 * @param p The child to be removed.
	 */
	void removeView(sk p);

	/**
	 * This will query a child {@code sk}.
	 * @param p The {@code sk} to search for.
	 * @return <code>boolean</code> True if p is contained in the set of sub-views or else false.
	 */
	boolean containsView(sk p);

	/**
	 * Shows a view.
	 * @param p The {@code sk} to set to be shown.
	 */
	void showView(sk p);

}
