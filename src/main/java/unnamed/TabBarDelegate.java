package unnamed;

import android.view.View;

/**
 * Calls the tab bar makes to its owner to create, activate and close tabs.
 */
public interface TabBarDelegate {
    TabInterface createTab(BrowsingMode browsingMode, TabInterface source);
    void activateTab(TabInterface tab);
    void requestCloseTab(TabInterface tab);
    void onAddTabLongClick(View v);
}
