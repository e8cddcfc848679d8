/*
 * Row kinds for the bookmark list. Only NORMAL rows are selectable, and parent, Android folder and
 * header rows are fixed in place.
 */
package unnamed;

enum BookmarkListItemType {
    NORMAL(true),
    PARENT_FOLDER(false, true),
    ANDROID_BOOKMARKS_FOLDER(false, true),
    ANDROID_BOOKMARK(false),
    HEADER(false, true);

    public final boolean selectable;
    public final boolean fixed;

    BookmarkListItemType(boolean selectable, boolean fixed) {
        this.selectable = selectable;
        this.fixed = fixed;
    }

    BookmarkListItemType(boolean selectable) {
        this(selectable, false);
    }
}
