package unnamed;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Simple Android IO operations.
 *
 * highlights:
 *
 * 1. Find the etc folder.
 *    If it is not a directory, the "ds" folder in the files dir is used instead.
 *
 * 2. Open the blob data for a given storage type.
 */
class DataFiles {

    /**
     * Find the data directory.
     */
    static String getDataDir(Context context) {
        // Uses the etc folder under the app data dir when it is a directory, otherwise the files
        // dir plus "/ds".
        File etc = new File(new File(context.getApplicationInfo().dataDir, "opera"), "etc");
        return etc.isDirectory() ? etc.getAbsolutePath() : context.getFilesDir().getAbsolutePath() + "/ds";
    }

    private static File getFile(Context context, StorageType type, String blobName) {
        // Example: BOOKMARKS has code 2, so blob "all" resolves to <data dir>/2/all.
        File dir = new File(getDataDir(context), Integer.toString(type.getCode()));
        return new File(dir, blobName);
    }

    /**
     * Read a datafile.
     */
    static InputStream openStream(Context context, StorageType type, String blobName)
            throws FileNotFoundException {
        File path = getFile(context, type, blobName);
        return new BufferedInputStream(new FileInputStream(path));
    }
}
