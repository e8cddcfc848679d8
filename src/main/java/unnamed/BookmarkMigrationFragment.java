/*
 * Adds a one-shot import after the base migration; it is skipped once the "old_bookmarks_migrated"
 * setting is true, and MigrationCallback sets that setting only on success.
 */
package unnamed;

import android.content.Context;

public class BookmarkMigrationFragment extends BookmarkManager {

	OldBookmarkImporter migrator;

	@Override
	protected void migrateLegacyBookmarks(Context context) {
		super.migrateLegacyBookmarks(context);
		if (!SettingsManager.getInstance().getBoolean("old_bookmarks_migrated")) 
			wrap(new MigrationRunnable(this));
	}

}
