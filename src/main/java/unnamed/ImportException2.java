/*
 * Signals a failed create during legacy import; importBookmarks catches it and reports failure
 * through its callback.
 */
package unnamed;

class ImportException2 extends RuntimeException {
    final OldBookmarkImporter owner;

    ImportException2(OldBookmarkImporter importer, String message) {
        super(message);
        owner = importer;
    }
}
