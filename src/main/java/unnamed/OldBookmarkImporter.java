/*
 * Copies a legacy bookmark collection into the native bookmark model and then empties the legacy
 * collection. start opens the collection and imports at once if it is loaded, otherwise through an
 * ImportCollectionObserver that calls importBookmarks on load. The copy walks folders depth first
 * and appends each item at the end of its target folder. A failed create throws ImportException2,
 * which stops the copy, skips the removal and reports failure instead.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.GURL;
import com.opera.android.op.OldBookmark;
import com.opera.android.op.OldBookmarkCollection$ChangeReason;
import com.opera.android.op.OldBookmarkCollectionContainer;
import com.opera.android.op.OldBookmarkFolder;
import com.opera.android.op.OldBookmarkSite;
import com.opera.android.op.Op;
import com.opera.android.op.OperaBookmarkUtils;

class OldBookmarkImporter {
    private final BookmarkModel model;
    private final ImportCallback callback;
    private static final String TAG = OldBookmarkImporter.class.getSimpleName();
    OldBookmarkCollectionContainer container;
    ImportCollectionObserver loadObserver;

    private OldBookmarkImporter(
            BookmarkModel model,
            ImportCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    static OldBookmarkImporter create(
            BookmarkModel model,
            ImportCallback callback) {
        return new OldBookmarkImporter(model, callback);
    }

    /**
     * When no collection can be opened, nothing happens and the callback is never called.
     */
    void start() {
        container = Op.OpenOldBookmarkCollection();
        if (container != null) {
            if (container.GetCollection().IsLoaded()) {
                importBookmarks();
            } else {
                loadObserver = new ImportCollectionObserver(this);
                container.GetCollection().AddObserver(loadObserver);
            }
        }
    }

    /**
     * Items copied before a failure stay in the model; the legacy items are removed and
     * onImportComplete is called only when the whole copy succeeds.
     */
    final void importBookmarks() {
        try {
            copyFolder(OperaBookmarkUtils.GetUserRootNode(model),
                    container.GetCollection().GetRootFolder());
            removeOldBookmarks();
        } catch (ImportException2 e) {
            AppLog.errorWithCause(TAG, "failed to import old bookmarks", e);
            if (callback != null) {
                callback.onImportFailed();
            }
        }
    }

    /**
     * Removes the child at index 0 until the count reaches zero, so indices that shift after each
     * removal cannot skip a child.
     */
    private void removeOldBookmarks() {
        OldBookmarkFolder rootFolder = container.GetCollection().GetRootFolder();
        while (rootFolder.GetChildCount() > 0) {
            container.GetCollection().RemoveBookmark(
                    rootFolder.GetChildByIndex(0), OldBookmarkCollection$ChangeReason.CHANGE_REASON_OTHER);
        }
        if (callback != null) {
            callback.onImportComplete();
        }
    }

    /**
     * Each copy is added at folder.child_count(), which appends it after the existing children and
     * keeps the legacy order; for example, a target with two children gets the next copy at index
     * 2.
     */
    private void copyFolder(BookmarkNode folder, OldBookmarkFolder rootFolder) {
        for (int i = 0; i < rootFolder.GetChildCount(); i++) {
            OldBookmark child = rootFolder.GetChildByIndex(i);
            if (child instanceof OldBookmarkFolder) {
                BookmarkNode folder2 =
                        model.AddFolder(folder, folder.child_count(), child.title());
                if (folder2 == null) {
                    throw new ImportException2(this, "Unable to create folder");
                }
                copyFolder(folder2, (OldBookmarkFolder) child);
            } else {
                OldBookmarkSite site = (OldBookmarkSite) child;
                GURL url = SearchUrlHelper.resolveUrl(site.url(), (BookmarkDetails) null);
                if (model.AddURL(folder, folder.child_count(), child.title(), url) == null) {
                    throw new ImportException2(this, "Unable to create bookmark");
                }
            }
        }
    }
}
