/*
 * Per-folder callbacks from FavoriteFolder for additions, and for moves and removals with the
 * item's former position.
 */
package unnamed;

public interface FolderListener {
	
	void onMoved(GridItem item, int originalPos);

	void onRemoved(GridItem item, int originalPos);
	
	void onAdded(GridItem item);

}
