package unnamed;

class LoadingFinishedRunnable implements Runnable {
    final BrowserActivity browser;
    final BrowserTab tab;


    LoadingFinishedRunnable(BrowserActivity browser, BrowserTab browserTab) {
        this.browser = browser;
        tab = browserTab;
    }


    @Override
    public void run() {
        // Sets LoadingFinished only if the tab has not already finished, so a late run does not
        // repeat it.
        if (!tab.isLoadFinished()) {
            tab.setLoadState(null, LoadState.LoadingFinished);
        }
    }
}
