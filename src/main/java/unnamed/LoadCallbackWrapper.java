/*
 * Wraps a page-load callback for one tab. When a bitmap arrives, it becomes the tab's billboard
 * and is posted in a CloseableTabWrapper before the inner callback gets it.
 */
package unnamed;

/**
 * Keeps the bitmap a page delivers as the tab's billboard, announces it, then passes it on to the
 * callback, if there is one.
 */
class LoadCallbackWrapper implements PageLoadCallback {
    final BrowserTab tab;
    final PageLoadCallback callback;

    LoadCallbackWrapper(BrowserTab tab, PageLoadCallback callback) {
        this.tab = tab;
        this.callback = callback;
    }

    @Override
    public void onBitmapReady(BitmapRef bitmapRef) {
        // With no bitmap, or once the tab is destroyed, nothing is stored or posted, yet the inner
        // callback is still called, even with null.
        if (bitmapRef != null && !tab.isDestroyed()) {
            tab.setBillboard(bitmapRef.getCache(), true, false);
            // The tab menu sizes its card from it, and the page cache keeps it.
            CloseableTabWrapper loaded = new CloseableTabWrapper(tab, bitmapRef);
            EventBus.post(loaded);
            loaded.close();
        }
        if (callback != null) {
            callback.onBitmapReady(bitmapRef);
        }
    }
}
