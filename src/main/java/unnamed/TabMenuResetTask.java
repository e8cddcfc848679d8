/*
 * Runnable that reloads the menu's tabs with the flag set to true, then clears the menu's
 * thumbnail runnable.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuResetTask
    implements Runnable
{
    final TabMenu menu;

    public void run() {
        TabMenu.reloadTabs(menu, true);
        TabMenu.setThumbnailRunnable(menu, null);
    }

    public TabMenuResetTask(final TabMenu _menu) {
        super();
        this.menu = _menu;
    }
}
