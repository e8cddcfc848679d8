// Stand-in for Chromium's org.chromium.base.PathUtils (Chromium is not available here): the browser's
// private data directory, app_<suffix> under the app's data.
package org.chromium.base;

import android.content.Context;

public abstract class PathUtils {
    private static String dataDirectorySuffix;

    /** setPrivateDataDirectorySuffix */
    public static void a(String suffix) {
        dataDirectorySuffix = suffix;
    }

    public static String getDataDirectory(Context context) {
        // This stub does not check for an unset suffix, while Chromium's throws
        // IllegalStateException when setPrivateDataDirectorySuffix was not called first.
        return context.getDir(dataDirectorySuffix, Context.MODE_PRIVATE).getPath();
    }
}
