/*
 * Unchecked exception that ends a bookmark import and carries the importer that raised it.
 */
package unnamed;

class ImportException extends RuntimeException {

	final BookmarkImporter importer;

	ImportException(BookmarkImporter importer, String message) {
		super(message);
		this.importer = importer;
	}
}
