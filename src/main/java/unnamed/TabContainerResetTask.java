package unnamed;

import com.opera.android.TabContainer;

public class TabContainerResetTask implements Runnable {
    final TabContainer tabContainer;

    /**
     * Drops the fade animator and suppresses callbacks before reporting that the tabs are cleared. At
     * most one tab is expected to remain.
     */
    public void run() {
        TabContainer.setFadeAnimator(tabContainer, null);
        TabContainer.setSuppressCallbacks(tabContainer, true);
        TabContainer.getListener(tabContainer).onTabsCleared();
        assert TabContainer.getTabCountOf(tabContainer) <= 1;
    }

    public TabContainerResetTask(final TabContainer container, final Object unused) {
        super();
        this.tabContainer = container;
    }
}
