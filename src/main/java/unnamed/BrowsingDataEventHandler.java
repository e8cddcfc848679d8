package unnamed;

import com.opera.android.op.GURL;
import com.opera.android.op.ShellBrowserContext;

class BrowsingDataEventHandler {
    @Subscriber
    public void onClearBrowsingData(ClearBrowsingDataEvent e) {
        // Clearing all browsing data also clears private data, so both calls run.
        ShellBrowserContext.ClearBrowsingData();
        ShellBrowserContext.ClearPrivateBrowsingData();
    }

    @Subscriber
    public void onClearPrivateData(ClearPrivateDataEvent e) {
        ShellBrowserContext.ClearPrivateBrowsingData();
    }

    @Subscriber
    public void onVisitedUrlEvent(HistoryChangeEvent e) {
        // Only ADD and REMOVE touch the visited-link table; other change types are ignored.
        switch (e.type) {
            case ADD:
                ShellBrowserContext.AddVisitedURL(new GURL(e.key)); break;
            case REMOVE:
                ShellBrowserContext.RemoveVisitedURL(new GURL(e.key)); break;
            default:
                break;
        }
    }

    @Subscriber
    public void onClearVisitedUrls(ClearVisitedUrlsEvent e) {
        ShellBrowserContext.ClearVisitedURLs();
    }

    @Subscriber
    public void onOverlayVideoMode(Toggle toggle) {
        // An event that arrives before a container exists, or before attach, dereferences null.
        BrowserContainerView.instance.getContentViewRenderView().setOverlayVideoMode(
                toggle.enabled);
    }
}
