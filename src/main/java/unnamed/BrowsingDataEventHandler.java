/*
 * Relays browsing-data events from the event bus to the engine's browser context, and fullscreen
 * changes to the container's render view.
 */
package unnamed;

import com.opera.android.op.GURL;
import com.opera.android.op.ShellBrowserContext;
import com.squareup.otto.Subscribe;

class BrowsingDataEventHandler {
    @Subscribe
    public void onClearBrowsingData(ClearBrowsingDataEvent e) {
        // Clearing all browsing data also clears private data.
        ShellBrowserContext.ClearBrowsingData();
        ShellBrowserContext.ClearPrivateBrowsingData();
    }

    @Subscribe
    public void onClearPrivateData(ClearPrivateDataEvent e) {
        ShellBrowserContext.ClearPrivateBrowsingData();
    }

    @Subscribe
    public void onVisitedUrlEvent(HistoryChangeEvent e) {
        // Only additions and removals are mirrored; other change types are ignored.
        switch (e.type) {
            case ADD:
                ShellBrowserContext.AddVisitedURL(new GURL(e.key)); break;
            case REMOVE:
                ShellBrowserContext.RemoveVisitedURL(new GURL(e.key)); break;
            default:
                break;
        }
    }

    @Subscribe
    public void onClearVisitedUrls(ClearVisitedUrlsEvent e) {
        ShellBrowserContext.ClearVisitedURLs();
    }

    @Subscribe
    public void onOverlayVideoMode(FullscreenModeEvent event) {
        // Relies on the static container instance having been attached, since attach creates the
        // render view.
        BrowserContainerView.instance.getContentViewRenderView().setOverlayVideoMode(
                event.enabled);
    }
}
