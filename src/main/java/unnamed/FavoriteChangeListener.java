/*
 * Callbacks for a GridItem being added, removed or updated.
 */
package unnamed;

public interface FavoriteChangeListener {

	void onItemAdded(GridItem item);

	void onItemRemoved(GridItem item);

	void onItemUpdated(GridItem item);
	
}
