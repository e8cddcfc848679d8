/*
 * Accepts file names that end in ".mhtml", using a case-sensitive match, so "page.MHTML" is
 * rejected.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/**
 * A simple file-name-ends-with filter.
 */
class MhtmlFilter implements FilenameFilter {

    final TextSupport owner;

    MhtmlFilter(TextSupport owner) {
        this.owner = owner;
    }

    /** {@inheritDoc} */
    @Override
    public boolean accept(File dir, String filename) {
        return filename.endsWith(".mhtml");
    }

}
