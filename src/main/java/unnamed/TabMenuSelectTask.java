/*
 * Runnable that activates the stored tab through the menu's listener, if one is set. It then shows
 * that tab in the menu in either case.
 */
package unnamed;

import com.opera.android.TabMenu;

public class TabMenuSelectTask
    implements Runnable
{
    final TabMenu menu;
    final TabInterface tab;

    @Override
    public void run() {
        if (TabMenu.getListener(menu) != null)
            TabMenu.getListener(menu).activateTab(tab);
        TabMenu.showTabFor(menu, tab, false);
    }

    public TabMenuSelectTask(final TabMenu _menu, final TabInterface _current) {
        super();
        this.menu = _menu;
        this.tab = _current;
    }
}
