package unnamed;

/**
 * Notices that FavoritesAdapter passes on from its folder; each one names the folder being
 * watched.
 */
public interface FolderObserver {
    void onItemAdded(FavoriteFolder folder, GridItem item, int index);

    void onItemEvent(FavoriteFolder folder, GridItem item, GridItemEvent event);

    void onItemMoved(FavoriteFolder folder, GridItem item, int index);

    void onFolderChanged(FavoriteFolder folder, int index);
}
