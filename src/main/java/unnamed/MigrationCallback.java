/*
 * Ends a migration run by clearing fragment.migrator. The flag is set only on completion, so after
 * a failure the migration runs again the next time.
 */
package unnamed;

class MigrationCallback implements ImportCallback {

	final BookmarkMigrationFragment fragment;
	
	MigrationCallback(BookmarkMigrationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onImportComplete() {
		fragment.migrator = null;
		SettingsManager.getInstance().setBoolean("old_bookmarks_migrated", true);

	}

	@Override
	public void onImportFailed() {
		fragment.migrator = null;
	}
}
