/*
 * Runs bitmap captures one at a time through a single static list shared by every view. Only the
 * request at index 0 is started. When it completes or is cancelled, it is removed, its callback is
 * told, it is finished, and the next head is started. A new request is started at once only when
 * the list was empty before it was added.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumBrowserView;

import java.util.ArrayList;
import java.util.List;

public class BitmapRequestQueue {
    private static List requestQueue = new ArrayList();

    public static BitmapRequest enqueue(ChromiumBrowserView view, PageLoadCallback callback, int maxLeft, int maxTop) {
        return createRequest(view, callback, maxLeft, maxTop);
    }

    public static void cancel(BitmapRequest request) {
        cancelRequest(request);
    }

    private static BitmapRequest createRequest(ChromiumBrowserView view, PageLoadCallback callback, int maxLeft, int maxTop) {
        BitmapRequest request = new BitmapRequest(view, callback, maxLeft, maxTop);
        requestQueue.add(request);
        // Size 1 means the list was empty before this add, so no other capture is running.
        if (requestQueue.size() == 1)
            startFirst();
        return request;
    }

    private static void cancelRequest(BitmapRequest request) {
        // Head status must be read before the remove, because removing shifts the next request
        // into index 0.
        boolean head = isHead(request);
        if (requestQueue.remove(request)) {
            // A cancelled request reports null to its callback. A request no longer in the list is
            // ignored, so cancelling twice or after completion does nothing.
            request.callback.onBitmapReady(null);
            // Only the head has been started, so only it needs finish() and a successor.
            if (head) {
                request.finish();
                startFirst();
            }
        }
    }

    static void fetchBitmap(BitmapRequest request) {
        // A request cancelled during start's delay is no longer at the head, so no bitmap is
        // requested for it.
        if (isHead(request)) {
            BitmapRequestCallback callback = new BitmapRequestCallback(request);
            // The final argument is true only when the tab is not off the record.
            ChromiumBrowserView.getRenderViewHost(request.view).RequestBitmap(request.left, request.top, ChromiumBrowserView.createBitmapCallback(callback), !ChromiumBrowserView.getTab(request.view).isOffTheRecord());
        }
    }

    static void complete(BitmapRequest request, BitmapRef bitmapRef) {
        // remove returns false for a request already cancelled, so a late bitmap for it is dropped
        // without a callback.
        if (requestQueue.remove(request)) {
            request.callback.onBitmapReady(bitmapRef);
            request.finish();
            startFirst();
        }
    }

    private static boolean isHead(BitmapRequest request) {
        // Compares by identity.
        return !requestQueue.isEmpty() && request == requestQueue.get(0);
    }

    private static void startFirst() {
        if (!requestQueue.isEmpty()) {
            ((BitmapRequest) requestQueue.get(0)).start();
        }
    }
}
