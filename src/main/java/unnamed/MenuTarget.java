/*
 * The subject of a context menu: its tab, and its bounds within the root view.
 */
package unnamed;

import android.graphics.Rect;

public interface MenuTarget
{
    WebTab getPageController();
    Rect getBounds();
}
