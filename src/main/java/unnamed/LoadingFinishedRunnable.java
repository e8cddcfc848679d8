/*
 * Runnable that calls the tab's runWhenReady with null and LoadState.LoadingFinished, but only if
 * the tab has stopped loading by the time it runs.
 */
package unnamed;

class LoadingFinishedRunnable implements Runnable {
    final BrowserActivity browser;
    final TabInterface tab;


    LoadingFinishedRunnable(BrowserActivity browser, TabInterface browserTab) {
        this.browser = browser;
        tab = browserTab;
    }


    @Override
    public void run() {
        if (!tab.isLoading()) {
            tab.runWhenReady(null, LoadState.LoadingFinished);
        }
    }
}
