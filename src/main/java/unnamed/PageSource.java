/*
 * Finds pages: either the current one or the one for a given URI.
 */
package unnamed;

import android.net.Uri;

public interface PageSource
{
    PageInfo getCurrentPage();
    PageInfo getPageForUri(Uri uri);
}
