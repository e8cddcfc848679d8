/*
 * Handles the native bookmarks service becoming ready: it stores that service's model in the
 * manager and unregisters itself, then either runs the manager's queued tasks at once or waits on
 * a ModelLoadedObserver until the model is loaded.
 */
package unnamed;

import com.opera.android.op.Bookmarks;
import com.opera.android.op.BookmarksObserver;

class BookmarksReadyObserver extends BookmarksObserver {
    final BookmarkManager manager;

    @Override
    public void BookmarksIsReady() {
        manager.model = Bookmarks.GetInstance().GetModel();
        Bookmarks.GetInstance().RemoveObserver(this);
        manager.readyObserver = null;
        if (manager.model.loaded()) {
            manager.onModelLoaded();
        } else {
            manager.modelObserver = new ModelLoadedObserver(manager);
            manager.model.AddObserver(manager.modelObserver);
        }
    }

    BookmarksReadyObserver(BookmarkManager bookmarkManager) {
        manager = bookmarkManager;
    }
}
