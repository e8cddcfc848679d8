/*
 * Browser wrapper for a non-folder bookmark; all of its behaviour comes from BookmarkWrapper.
 */
package unnamed;

class BookmarkItemWrapper extends BookmarkWrapper implements BrowsableItem {
    BookmarkItemWrapper(BookmarkItem bookmark) {
        super(bookmark);
    }
}
