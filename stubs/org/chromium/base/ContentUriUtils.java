// Stand-in for Chromium's org.chromium.base.ContentUriUtils (Chromium is not available here): holds
// the app's FileProviderUtil, which turns files into content URIs.
package org.chromium.base;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public abstract class ContentUriUtils {
    private static FileProviderUtil fileProviderUtil;

    public interface FileProviderUtil {
        Uri getContentUriFromFile(Context context, File file);
    }

    /**
     * Only stores the util; Chromium's class also turns files into content URIs through it and
     * opens such URIs, which this stub cannot.
     */
    public static void setFileProviderUtil(FileProviderUtil util) {
        fileProviderUtil = util;
    }
}
