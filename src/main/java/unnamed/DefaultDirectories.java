/*
 * Static helper; the returned File is only a path, and nothing here creates the directory or
 * checks that it exists.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

/**
 * Default places on the device's storage.
 */
public class DefaultDirectories {

    /** The default downloads directory, "Download" on the external storage. */
    public static File getDefault() {
        return new File(Environment.getExternalStorageDirectory(), "Download");
    }
}
