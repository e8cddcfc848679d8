/*
 * Accepts only directories that are not hidden and are both readable and writable.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

final class WritableDirectoryFilter implements FileFilter
{

    @Override
    public boolean accept(final File file)
    {
        return file.isDirectory() && !file.isHidden() && file.canWrite() && file.canRead();
    }
}
