/*
 * Converts between File objects and Uri values in both directions.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public interface FileUriConverter
{

    Uri toUri(File file);

    File toFile(Uri uri);
}
