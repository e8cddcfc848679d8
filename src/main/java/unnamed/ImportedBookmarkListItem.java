/*
 * Android bookmark row whose icon shows whether it was imported: imported rows use the item glyph,
 * and the rest use the not-imported glyph.
 */
package unnamed;

class ImportedBookmarkListItem extends BookmarkListItem {

    private final boolean imported;

    ImportedBookmarkListItem(BookmarkEntry item, boolean imported) {
        super(item, BookmarkListItemType.ANDROID_BOOKMARK);
        this.imported = imported;
    }

    @Override
    protected int getIconRes() {
        return imported ? ResourceIds2.glyph_bookmark_item : ResourceIds2.glyph_bookmark_not_imported;
    }
}
