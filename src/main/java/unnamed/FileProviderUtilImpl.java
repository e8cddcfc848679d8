/*
 * Builds content URIs for files through the support FileProvider, for Chromium's ContentUriUtils.
 * The authority is the app's package name plus ".FileProvider".
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

import org.chromium.base.ContentUriUtils;

public class FileProviderUtilImpl implements ContentUriUtils.FileProviderUtil {
    @Override
    public Uri getContentUriFromFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
    }
}
