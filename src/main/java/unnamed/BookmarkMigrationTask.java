/*
 * Queued by BookmarkManager through wrap, so it runs once the model is loaded; it imports legacy
 * bookmarks into the manager's model and then sets the migration flag, which makes later loads
 * skip this task.
 */
package unnamed;

import android.content.Context;

class BookmarkMigrationTask implements Runnable {
    final BookmarkManager manager;
    final Context context;
    final SettingsManager2 prefs;

    BookmarkMigrationTask(BookmarkManager bookmarkManager, Context context,
            SettingsManager2 settingsManager) {
        this.manager = bookmarkManager;
        this.context = context;
        this.prefs = settingsManager;
    }

    @Override
    public void run() {
        BookmarkSource bookmarkSource = ServiceLocator.getBookmarkSource();
        BookmarkImporter importer = BookmarkImporter.create(manager.model,
                bookmarkSource);
        importer.importOldBookmarks(context);
        prefs.setBoolean("bream_bookmarks_migrated", true);
    }
}
