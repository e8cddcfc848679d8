/*
 * Waits for the native bookmark model to finish loading, then unregisters itself, clears the
 * manager's reference and lets the manager run its queued tasks.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;

class ModelLoadedObserver extends BookmarkModelListener {
    final BookmarkManager manager;

    @Override
    public void BookmarkModelLoaded(BookmarkModel model, boolean ownModel) {
        assert model.equals(manager.model);
        model.RemoveObserver(this);
        manager.modelObserver = null;
        manager.onModelLoaded();
    }

    ModelLoadedObserver(BookmarkManager bookmarkManager) {
        manager = bookmarkManager;
    }
}
