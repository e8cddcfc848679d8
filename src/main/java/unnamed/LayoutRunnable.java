/*
 * Lays out the tab bar's container again and, if a tab is active, scrolls the container to it.
 * Both the container and the active tab come from TabBar's static accessors.
 */
package unnamed;

import com.opera.android.TabBar;
import com.opera.android.TabBar$Container;

/**
 * Runs after the tab bar changed width: lays the tabs out again and scrolls the active one into view.
 */
public class LayoutRunnable implements Runnable {
    final TabBar tabBar;

    public LayoutRunnable(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    @Override
    public void run() {
        TabBar$Container container = TabBar.getTabContainer(tabBar);
        container.requestLayout();
        // With no active tab, only the layout is requested.
        if (TabBar.getActiveTab(tabBar) != null) {
            container.scrollToTab(TabBar.getActiveTab(tabBar));
        }
    }
}
