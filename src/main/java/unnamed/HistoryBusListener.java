package unnamed;

import android.text.TextUtils;
import com.squareup.otto.Subscribe;

/**
 * Records the pages of tabs from bus events into the history.
 */
class HistoryBusListener {

    final HistoryManager manager;

    HistoryBusListener(HistoryManager historyManager) {
        this.manager = historyManager;
    }

    @Subscribe
    public void onPageStarted(final PageStartedEvent event) {
        // Both page-started and title-changed events submit the tab's current page.
        registerEntry(event.tab);
    }

    @Subscribe
    public void onTabTitleChanged(final TabTitleChangedEvent event) {
        registerEntry(event.tab);
    }

    private void registerEntry(final TabInterface tabInterface) {
        final String url = tabInterface.getUrl();
        final String originalUrl = tabInterface.getInitialUrl();
        final String title = tabInterface.getTitle();
        // Private tabs record nothing.
        if (tabInterface.getMode() != BrowsingMode.Private) {
            // An empty original URL is passed as a null previous URL.
            manager.submitEntry(TextUtils.isEmpty(originalUrl) ? null : originalUrl, url, title);
        }
    }

}
