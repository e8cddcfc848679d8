package unnamed;

import com.squareup.otto.Subscribe;

class ThumbnailRefreshListener {
    final ThumbnailDevToolsDelegate owner;

    ThumbnailRefreshListener(ThumbnailDevToolsDelegate owner) {
        this.owner = owner;
    }

    @Subscribe
    public void onEvent(BrowserContainerCreatedEvent e) {
        // Handles only the first BrowserContainerCreatedEvent: it unregisters, then runs the
        // refresh the constructor deferred.
        EventBus.unregister(owner.refresher);
        owner.refresher = null;
        owner.refreshThumbnails(null);
    }
}
