/*
 * Visits each stored history entry and adds its URL to the engine's visited-link table; the
 * container uses it when it attaches.
 */
package unnamed;

import com.opera.android.op.GURL;
import com.opera.android.op.ShellBrowserContext;

class VisitedUrlRecorder implements EntryVisitor {
    final BrowserContainerView container;
    VisitedUrlRecorder(BrowserContainerView c) { container = c; }

    @Override
    public void visit(HistoryEntry entry) {
        ShellBrowserContext.AddVisitedURL(new GURL(entry.getUrl()));
    }
}
