/*
 * Change callbacks for bookmark entries and folders. Each one passes the parent folders involved,
 * so a listener such as the list adapter can tell whether the folder it shows is affected.
 */
package unnamed;

import java.util.Collection;

public interface BookmarkChangeListener {
    void onItemAdded(BookmarkEntry child, BookmarkFolder parent);
    void onItemMoved(BookmarkEntry child, BookmarkFolder from, BookmarkFolder to);
    void onItemsMoved(Collection children, BookmarkFolder from, BookmarkFolder to);
    void onItemsAdded(Collection children, BookmarkFolder parent);
    void onItemRemoved(BookmarkEntry item, BookmarkFolder parent);
    void onItemUpdated(BookmarkEntry item, BookmarkFolder parent);
    void onFolderChanged(BookmarkFolder parent);
}
