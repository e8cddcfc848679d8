package unnamed;

import android.view.View;

/**
 * Calls the tab bar makes to its owner to create, remove and add tabs.
 */
public interface TabBarDelegate {
    TabInterface createTab(BrowsingMode browsingMode, TabInterface source);
    void removeTab(TabInterface tab);
    void addTab(TabInterface tab);
    void onAddTabLongClick(View v);
}
