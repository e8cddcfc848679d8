/*
 * Creates the importer with the fragment's model and a MigrationCallback, and stores it in
 * fragment.migrator before start so the callback can clear it.
 */
package unnamed;

class MigrationRunnable implements Runnable {

	final BookmarkMigrationFragment fragment;
	
	MigrationRunnable(BookmarkMigrationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.migrator = OldBookmarkImporter.create(fragment.model, new MigrationCallback(fragment));
		fragment.migrator.start();
	}
}
