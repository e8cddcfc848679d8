/*
 * Receives changes to a folder that FavoritesAdapter relays, each call naming the folder it came
 * from.
 */
package unnamed;

public interface FolderObserver {
    void onChildRemoved(FavoriteFolder folder, GridItem item, int index);

    void onFavoriteEvent(FavoriteFolder folder, GridItem item, GridItemEvent event);

    void onChildMoved(FavoriteFolder folder, GridItem item, int index);

    void onFolderSizeChanged(FavoriteFolder folder, int index);
}
