/*
 * Opens the "all" blob in the bookmarks storage directory. A missing file becomes a
 * StorageException, which BookmarkLoader ignores.
 */
package unnamed;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Returns an InputStream for a given context.
 */
public class DefaultBookmarkSource implements BookmarkSource {

    /** {@inheritDoc} */
    @Override
    public InputStream open(Context context) throws StorageException {
        try {
            return DataFiles.openStream(context, type, "all");
        } catch (FileNotFoundException e) {
            throw new StorageException(e);
        }
    }
}
