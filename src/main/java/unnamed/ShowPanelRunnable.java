package unnamed;

class ShowPanelRunnable implements Runnable {
    final BrowserActivity browser;
    final int tabId;

    ShowPanelRunnable(BrowserActivity browser, int tabId) {
        this.browser = browser;
        this.tabId = tabId;
    }

    @Override
    public void run() {
        DownloadsFragment fragment = DownloadsFragment.newInstance(tabId);
        // The activity must implement PageListener, or this cast throws ClassCastException.
        fragment.setCallback(((PageListener) browser));
        EventBus.post(new FragmentTransactionConfig(fragment));
    }
}
