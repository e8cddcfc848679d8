/*
 * Waits for the legacy bookmark collection to finish loading on behalf of an OldBookmarkImporter;
 * every other change event is ignored.
 */
package unnamed;

import com.opera.android.op.OldBookmark;
import com.opera.android.op.OldBookmarkCollection$ChangeReason;
import com.opera.android.op.OldBookmarkCollectionObserver;
import com.opera.android.op.OldBookmarkFolder;

class ImportCollectionObserver extends OldBookmarkCollectionObserver {
    final OldBookmarkImporter owner;

    @Override
    public void BookmarkAdded(OldBookmark bookmark, int index, OldBookmarkCollection$ChangeReason reason) {
    }

    @Override
    public void BookmarkCollectionDeleted() {
    }

    /**
     * Unregisters itself and clears the owner's reference before importing, so later load events
     * do not reach it and the import starts from this event alone.
     */
    @Override
    public void BookmarkCollectionLoaded() {
        owner.container.GetCollection().RemoveObserver(owner.loadObserver);
        owner.loadObserver = null;
        owner.importBookmarks();
    }

    @Override
    public void BookmarkChanged(OldBookmark bookmark, OldBookmarkCollection$ChangeReason reason) {
    }

    @Override
    public void BookmarkMoved(OldBookmark bookmark, OldBookmarkFolder oldParent, int oldIndex,
                              OldBookmarkFolder newParent, int newIndex,
                              OldBookmarkCollection$ChangeReason reason) {
    }

    @Override
    public void BookmarkRemoved(OldBookmark bookmark, OldBookmarkFolder parent, int index,
                                OldBookmarkCollection$ChangeReason reason) {
    }

    /**
     * The importer supplies the container and the loadObserver field this observer reads and
     * clears.
     */
    ImportCollectionObserver(OldBookmarkImporter importer) {
        owner = importer;
    }
}
