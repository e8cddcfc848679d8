/*
 * When run, it selects the second tab of the pending pair through the activity's tab manager.
 */
package unnamed;

class DeferredLoadRunnable implements Runnable {
    final BrowserActivityEventHandler host;
    final TabPair pendingLoad;

    DeferredLoadRunnable(BrowserActivityEventHandler host, TabPair pendingLoad) {
        this.host = host;
        this.pendingLoad = pendingLoad;
    }

    public void run() {
        // A tab that is already active is left as it is, so it is not selected a second time.
        if(!this.pendingLoad.second.isActive()) {
            this.host.activity.tabManager.selectTab(this.pendingLoad.second);
        }

    }
}
