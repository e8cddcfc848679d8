package unnamed;

import android.content.Context;

import java.io.InputStream;

/**
 * Interface defining input streams.
 */
public interface BookmarkSource {

    /** Type of this stream. */
    public static final StorageType type = StorageType.BOOKMARKS;

    /** Open method. */
    public InputStream open(Context context) throws StorageException;
}
