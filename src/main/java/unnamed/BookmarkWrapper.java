/*
 * Adapts a bookmark entry to the folder browser's BrowsableItem. of picks a folder or item wrapper
 * according to isFolder, the name comes from the helper title, and the path is the decimal id that
 * BookmarkFolderFragment parses back when it looks up a folder.
 */
package unnamed;

class BookmarkWrapper implements BrowsableItem {
    public final BookmarkEntry bookmark;

    BookmarkWrapper(BookmarkEntry bookmark) {
        this.bookmark = bookmark;
    }

    static BookmarkWrapper of(BookmarkEntry entry) {
        return entry.isFolder() ? ofFolder((BookmarkFolder) entry)
                : (BookmarkWrapper) ofItem((BookmarkItem) entry);
    }

    static BookmarkItemWrapper ofItem(BookmarkItem item) {
        return new BookmarkItemWrapper(item);
    }

    static BookmarkFolderWrapper ofFolder(BookmarkFolder folder) {
        return new BookmarkFolderWrapper(folder);
    }

    @Override
    public boolean isFolder() {
        return bookmark.isFolder();
    }

    @Override
    public String getName() {
        return BookmarkHelper.getTitle(bookmark);
    }

    @Override
    public boolean isSpecial() {
        // True whenever an entry is wrapped.
        return bookmark != null;
    }

    @Override
    public String getPath() {
        return String.valueOf(bookmark.getId());
    }
}
