package unnamed;

import com.opera.android.bookmarks.SimpleBookmarkItem;

class BookmarkChooserAdapter extends FolderListAdapter {
    final BookmarkFolderFragment fragment;

    @Override
    protected int getIconRes(BrowsableItem item) {
        return iconFor((BookmarkWrapper) item);
    }

    @Override
    protected BrowsableItem createNewEntry(FolderEntry parent) {
        return emptyItem((BookmarkFolderWrapper) parent);
    }

    public BookmarkChooserAdapter(BookmarkFolderFragment fragment, BookmarkFolderWrapper selectedDir) {
        super(fragment, selectedDir, LayoutIds.bookmark_browser_entry, null);
        this.fragment = fragment;
    }

    /**
     * Placeholder row built from a string resource, with id -1 and an empty URL. Reached from the
     * super constructor, before fragment is set, so it reads the owner set there.
     */
    protected BookmarkWrapper emptyItem(BookmarkFolderWrapper parent) {
        return BookmarkWrapper.ofItem(SimpleBookmarkItem.create(-1, owner.getActivity().getString(
                ResourceIds2.folder_chooser_empty_folder_dummy_entry), ""));
    }

    /**
     * Folders get the folder glyph and everything else gets the bookmark glyph.
     */
    protected int iconFor(BookmarkWrapper wrapper) {
        return wrapper.isFolder() ? ResourceIds2.glyph_bookmark_folder : ResourceIds2.glyph_bookmark_item;
    }
}
