/*
 * Orders bookmark entries by their position in a folder's child list. The list is fetched from the
 * parent of the first entry compared and reused for every later comparison, so one instance suits
 * entries that share a parent.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;

class BookmarkIndexComparator implements Comparator<BookmarkEntry> {
    private List<BookmarkEntry> folderChildren;

    @Override
    public int compare(BookmarkEntry lhs, BookmarkEntry rhs) {
        return compareIndex(lhs, rhs);
    }

    /**
     * Returns -1, 1 or 0 from the two positions; an entry missing from the cached list gets -1
     * from indexOf and so sorts before every entry found.
     */
    public int compareIndex(BookmarkEntry lhs, BookmarkEntry rhs) {
        int leftIndex = indexInFolder(lhs);
        int rightIndex = indexInFolder(rhs);

        if (leftIndex < rightIndex) {
            return -1;
        } else if (leftIndex > rightIndex) {
            return 1;
        }
        return 0;
    }

    private int indexInFolder(BookmarkEntry entry) {
        return getChildren(entry.getParent()).indexOf(entry);
    }

    // Caches the children of the first folder asked for
    public List<BookmarkEntry> getChildren(BookmarkFolder source) {
        if (folderChildren == null) {
            folderChildren = source.getChildren();
        }
        return folderChildren;
    }
}
