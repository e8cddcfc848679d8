package unnamed;

import com.opera.android.TabContainer;

public class TabContainerResetTask implements Runnable {
    final TabContainer tabContainer;

    /**
     * Drops the fade animator and suppresses callbacks before reporting that scrolling stopped. At
     * most one tab is expected to remain.
     */
    public void run() {
        TabContainer.setFadeAnimator(tabContainer, null);
        TabContainer.setSuppressCallbacks(tabContainer, true);
        TabContainer.getListener(tabContainer).onScrollingStopped();
        assert TabContainer.getTabCountOf(tabContainer) <= 1;
    }

    private TabContainerResetTask(final TabContainer container) {
        super();
        this.tabContainer = container;
    }
}
