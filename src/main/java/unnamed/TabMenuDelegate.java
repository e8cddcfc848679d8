/*
 * Calls the tab menu makes to its owner: report that the menu closed, close, activate or create a
 * tab, and request a new tab.
 */
package unnamed;

import com.opera.android.TabMenu;

public interface TabMenuDelegate {
    void onTabMenuClosed(TabMenu tabMenu);
    void requestCloseTab(TabInterface tab);
    void activateTab(TabInterface tab);
    TabInterface createTab(BrowsingMode browsingMode, TabInterface parentTab);
    void onNewTabRequested();
}
