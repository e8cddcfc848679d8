/*
 * Started on the background executor during load; calls BookmarkHelper.hasBrowserBookmarks with
 * the context and ignores its result.
 */
package unnamed;

import android.content.Context;

class BookmarkSetupTask implements Runnable {
    final BookmarkManager manager;
    final Context context;

    BookmarkSetupTask(BookmarkManager bookmarkManager, Context context) {
        this.manager = bookmarkManager;
        this.context = context;
    }

    @Override
    public void run() {
        BookmarkHelper.hasBrowserBookmarks(context);
    }
}
