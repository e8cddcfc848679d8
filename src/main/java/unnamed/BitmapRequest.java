/*
 * Holds one bitmap capture for a browser view: the view, the callback to notify, and the two ints
 * passed as RequestBitmap's first arguments. start() puts the view's page into the background and
 * schedules the fetch, and finish() brings it back out once the queue is done with the request.
 */
package unnamed;

import android.graphics.Point;
import android.os.Handler;

import com.opera.android.browser.chromium.ChromiumBrowserView;

public class BitmapRequest {
    final ChromiumBrowserView view;
    final PageLoadCallback callback;
    /**
     * Passed as the first two arguments of RequestBitmap by BitmapRequestQueue.fetchBitmap.
     */
    final int left;
    final int top;

    BitmapRequest(ChromiumBrowserView view, PageLoadCallback callback, int maxLeft, int maxTop) {
        this.view = view;
        this.callback = callback;
        this.left = maxLeft;
        this.top = maxTop;
    }

    final void start() {
        ChromiumBrowserView.suspendRendering(view);
        ChromiumBrowserView.getRenderViewHost(view).SetIsInBackground(true);
        ChromiumBrowserView.getTab(view).suspend();

        Point size = BrowserContainerView.instance.getViewSize();
        BrowserContainerView.instance.getContentViewRenderView().setSize(size.x, size.y);

        // new Handler() runs the dispatcher on the Looper of the thread that called start, 200 ms
        // later. If the request was cancelled during that delay, it is no longer at the queue head
        // and nothing is fetched.
        new Handler().postDelayed(new BitmapRequestDispatcher(this), 200L);
    }

    final void finish() {
        // The tab is resumed only when the view has no restore state; otherwise it stays suspended
        // after the capture.
        if (!ChromiumBrowserView.hasRestoreState(view))
            ChromiumBrowserView.getTab(view).resume();
        ChromiumBrowserView.getRenderViewHost(view).SetIsInBackground(false);
        // Once cleared, RenderViewGone finds no request to cancel for this view.
        ChromiumBrowserView.setBitmapRequest(view, (BitmapRequest) null);
    }
}
