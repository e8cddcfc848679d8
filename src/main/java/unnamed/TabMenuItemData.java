/*
 * Mutable record of a menu entry's title, image, URL and selection, given to the thumbnail saving
 * task.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuItemData {
    public String title;
    public Object image;
    final TabMenu menu;
    public String url;
    public boolean selected;

    public TabMenuItemData(final TabMenu _menu) {
        super();
        this.menu = _menu;
    }
}
