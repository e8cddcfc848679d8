/*
 * Runnable that, if the menu is still opening, clears that flag and restores its tabs, and
 * otherwise does nothing.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuHideTask
    implements Runnable
{
    final TabMenu menu;

    public void run() {
        if (TabMenu.isOpening(menu)) {
            TabMenu.setOpening(menu, false);
            TabMenu.restoreTabsFor(menu);
        }
    }

    public TabMenuHideTask(final TabMenu _menu) {
        this.menu = _menu;
    }
}
