/*
 * Runs a page-load callback once news content is ready, but only if the page is still visible and
 * still has a news flow.
 */
package unnamed;

class NewsPageCallback
    implements ContentReadyListener {

    final NewsPage owner;
    final PageLoadCallback callback;

    NewsPageCallback(NewsPage newspage, PageLoadCallback pageloadcallback) {
        owner = newspage;
        callback = pageloadcallback;
    }

    public void onReady() {
        if (owner.visible && owner.getNewsFlow() != null)
            owner.runLazily(callback);
    }
}
