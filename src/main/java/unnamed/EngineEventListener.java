/*
 * Listens for page-start and title-change events and, when the event's tab has no current page,
 * tells its EngineLauncher to clear the session listener.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class EngineEventListener {

    final EngineLauncher owner;

    EngineEventListener(EngineLauncher owner) {
        this.owner = owner;
    }

    @Subscribe
    public void onPageStarted(PageStartedEvent event) {
        handleEvent(event.tab);
    }

    @Subscribe
    public void onTabTitleChanged(TabTitleChangedEvent event) {
        handleEvent(event.tab);
    }

    private void handleEvent(TabInterface tab) {
        if (tab.getCurrentPage() == null) {
            owner.unregister();
        }
    }

}
