package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Allows fast lookups from a {@link BookmarkEntry} object to a {@link BookmarkItem} instance
 * which represents the same bookmark in the given list.
 */
final class BookmarkLookup {

    /**
     * Keyed by title and URL. Items that share both map to one key, and the later one
     * wins.
     */
    private final Map entries = new HashMap();

    BookmarkLookup(List bookmarkEntries) {
        Iterator iterator = bookmarkEntries.iterator();
        while (iterator.hasNext()) {
            BookmarkEntry entry = (BookmarkEntry) iterator.next();
            // Folders are never added, so containsBookmark is false for any folder.
            if (!entry.isFolder()) {
                BookmarkItem bookmarkItem = (BookmarkItem) entry;
                entries.put(new BookmarkKey(bookmarkItem), bookmarkItem);
            }
        }

    }

    public boolean containsNode(BookmarkItem bookmarkItem) {
        // Matches by key, not identity: a different item with the same title and URL
        // counts as contained.
        if (entries.get(new BookmarkKey(bookmarkItem)) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns whether the specified {@code node} is contained in the lookup.
     */
    public boolean containsBookmark(BookmarkEntry node) {
        if (!node.isFolder()) {
            BookmarkItem bookmarkItem = (BookmarkItem) node;
            return containsNode(bookmarkItem);
        } else {
            return false;
        }
    }

}
