/*
 * One row of the bookmark list: an entry plus a row type that decides its icon, whether it is
 * fixed or movable, and whether it can be opened. It also carries a checked mark that the adapter
 * keeps across reloads. Factory methods build normal rows, parent-folder back rows, Android
 * bookmark rows with an imported flag, the Android bookmarks folder row and the header. Two rows
 * are equal when their type and entry are equal, and the adapter's indexOf lookups depend on that.
 */
package unnamed;

import android.content.Context;

public class BookmarkListItem {
    public final BookmarkEntry item;
    public final BookmarkListItemType type;
    private boolean checked;

    BookmarkListItem(BookmarkEntry item, BookmarkListItemType type) {
        this.item = item;
        this.type = type;
    }

    public static BookmarkListItem ofItem(BookmarkEntry item) {
        return new BookmarkListItem(item, BookmarkListItemType.NORMAL);
    }

    public static BookmarkListItem ofParentFolder(BookmarkFolder folder) {
        return new BookmarkListItem(folder, BookmarkListItemType.PARENT_FOLDER);
    }

    public static BookmarkListItem ofFlagged(BookmarkEntry item, boolean imported) {
        return new ImportedBookmarkListItem(item, imported);
    }

    public static BookmarkListItem ofAndroidFolder(Context context) {
        return new BookmarkListItem(BookmarkHelper.createAndroidBookmarksFolder(context),
                BookmarkListItemType.ANDROID_BOOKMARKS_FOLDER);
    }

    public static BookmarkListItem ofHeader(Context context) {
        return new BookmarkListItem(BookmarkHelper.createUnsortedFolder(context), BookmarkListItemType.HEADER);
    }

    protected int getIconRes() {
        // The order matters: the Android folder type wins first, then non-folders get the item
        // glyph, then parent rows, then plain folders. For example, a PARENT_FOLDER row gets the
        // parent-folder glyph.
        return type == BookmarkListItemType.ANDROID_BOOKMARKS_FOLDER
                ? ResourceIds2.glyph_bookmark_android
                : ! isFolder() ? ResourceIds2.glyph_bookmark_item
                : isParentFolder() ? ResourceIds2.glyph_bookmark_parent_folder
                : ResourceIds2.glyph_bookmark_folder;
    }

    public BookmarkFolder getFolder() {
        // A non-folder row makes the cast throw ClassCastException; the assert only fires when
        // assertions are enabled.
        assert item.isFolder();
        return (BookmarkFolder) item;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isFolder() {
        return item.isFolder();
    }

    public String getTitle() {
        return BookmarkHelper.getTitle(item);
    }

    public boolean isParentFolder() {
        return type == BookmarkListItemType.PARENT_FOLDER;
    }

    public boolean isNormal() {
        return type == BookmarkListItemType.NORMAL;
    }

    public boolean isMovable() {
        return ! isFixed();
    }

    public boolean isOpenable() {
        // The Android bookmarks folder is a folder but cannot be opened; every other folder row
        // can.
        return isFolder() && type != BookmarkListItemType.ANDROID_BOOKMARKS_FOLDER;
    }

    public boolean isPlainItem() {
        return type == BookmarkListItemType.NORMAL;
    }

    /**
     * Whether this row may be dropped between neighbours a and b. Either one may be null at an end
     * of the list, but not both. A fixed b blocks the drop, except that a folder may go above the
     * header. When the parent's isUserRoot() is true, the parent, cast to BookmarkNodeFolder, decides.
     * Otherwise the drop is allowed.
     */
    public boolean canMoveBetween(BookmarkListItem a, BookmarkListItem b) {
        if (b != null || a != null) {
            // For example, a folder row with b as the HEADER row passes this check, while any row
            // with b as a PARENT_FOLDER row is refused.
            if (b == null || ! b.isFixed() || (isFolder() && b.type == BookmarkListItemType.HEADER)) {
                BookmarkFolder f = item.getParent();
                // A null neighbour row is passed on as a null entry.
                return ! f.isUserRoot() || ((BookmarkNodeFolder) f).canMove(item, a == null ? null : a.item,
                        b == null ? null : b.item);
            }
        }
        return false;
    }

    public boolean isFixed() {
        // Read from the type, so all rows of one type share the same value.
        return type.fixed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BookmarkListItem)) return false;

        BookmarkListItem that = (BookmarkListItem) o;
        // The checked mark is ignored, so a checked row and an unchecked row for the same entry
        // are equal.
        return type == that.type && item.equals(that.item);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal rows hash alike.
        int result = type.hashCode();
        result = 31 * result + item.hashCode();
        return result;
    }
}
