/*
 * The total that Analytics.countBookmarks adds each non-folder item to.
 */
package unnamed;

enum FolderKind
{

    REGULAR,
    LEGACY_BOOKMARKS,
    SAVED_PAGES
}
