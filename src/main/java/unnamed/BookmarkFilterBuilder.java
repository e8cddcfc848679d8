/*
 * Gathers what a bookmark edit screen needs and then creates it. forBookmark edits an existing
 * entry and picks the folder form when that entry is a folder. forNew starts with no entry, and
 * inFolder may then give it a starting folder; the assert limits inFolder to that case. build
 * hands the entry and folder to BookmarkEditFragment.newInstance.
 */
package unnamed;

public final class BookmarkFilterBuilder {
    private final BookmarkEntry bookmark;
    private BookmarkFolder folder;
    private boolean folderOnly;

    BookmarkFilterBuilder(BookmarkEntry bookmark, boolean folderOnly) {
        this.bookmark = bookmark;
        this.folderOnly = folderOnly;
    }

    public static BookmarkFilterBuilder forBookmark(BookmarkEntry bookmark) {
        return new BookmarkFilterBuilder(bookmark, bookmark.isFolder());
    }

    public static BookmarkFilterBuilder forNew(boolean folderOnly) {
        return new BookmarkFilterBuilder(null, folderOnly);
    }

    public BookmarkFilterBuilder inFolder(BookmarkFolder current) {
        assert bookmark == null;
        folder = current;
        return this;
    }

    public BookmarkEditFragment build() {
        BookmarkEditFragment f = folderOnly ? new EditFolderFragment() : new BookmarkItemEditFragment();
        return BookmarkEditFragment.newInstance(bookmark, folder, f);
    }
}
