// Stand-in for Chromium's org.chromium.content.browser.ContentViewCore (Chromium is not available
// here): joins a tab's Page (the renderer model, keyed by the native web-contents handle) to its
// ContentView. Short names as the callers use them; the meanings are guesses from those calls:
// a(view, view, handle, window) initialize, a(LoadUrlParams) loadUrl, g() url, h() title,
// i()/j() can go back/forward, k() stop, a(boolean) reload, R() render coordinates,
// c(x, y)/b(dx, dy) scroll to/by, a(long) last touch time, a(int key) dispatch a key,
// b(percent) zoom, a(script, callback) evaluate script, a(listener)/a(client) set them.
// The lifecycle calls (f pause rendering, H resume it, p/r shown/hidden, q background, t/u start/stop),
// the top-controls state a(hide, show, animate), the overscroll a(x, y, y), the viewport sizes
// a(w, h)/a(x, y, 0, 0), selection b(boolean) and the looking glass a(rect, w, h, scale) have
// nothing to act on in a text renderer without compositor, top controls or selection.
package org.chromium.content.browser;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;

import org.chromium.base.ThreadUtils;
import org.chromium.content_public.browser.GestureStateListener;
import org.chromium.content_public.browser.JavaScriptCallback;
import org.chromium.ui.base.WindowAndroid;

public class ContentViewCore {
    private final Context context;
    private final RenderCoordinates coordinates = new RenderCoordinates(this);
    ContentViewClient client = new ContentViewClient();
    private WindowAndroid window;
    private int zoomPercent = 100;
    private long lastTouchTime;
    Page page;
    ContentView view;
    GestureStateListener gestureListener;

    public ContentViewCore(Context context) {
        this.context = context;
    }

    public void a(ContentView containerView, ContentView inputView, int nativeWebContents, WindowAndroid window) {
        view = containerView;
        page = Page.of(nativeWebContents);
        page.view = view;
        this.window = window;
    }

    float scale() {
        return context.getResources().getDisplayMetrics().density * zoomPercent / 100f;
    }

    public void a(LoadUrlParams params) {
        // Only the URL, the transition and the referrer's URL reach the page. Other LoadUrlParams
        // settings, such as extra headers or post data, are not used here, unlike Chromium's
        // loadUrl.
        page.load(params.url, params.transition, params.referrer != null ? params.referrer.url : null);
    }

    public String g() {
        return page.url();
    }

    public String h() {
        return page.title;
    }

    public boolean i() {
        return page.canGoToOffset(-1);
    }

    public boolean j() {
        return page.canGoToOffset(1);
    }

    /** For back and forward (ChromiumBrowserView). */
    public boolean canGoToOffset(int offset) {
        return page.canGoToOffset(offset);
    }

    public void goToOffset(int offset) {
        page.goToOffset(offset);
    }

    public void k() {
        page.stop();
    }

    public void a(boolean checkForRepost) {
        // checkForRepost is ignored; Chromium passes it on so that reloading a posted page can ask
        // before sending again.
        page.reload();
    }

    public RenderCoordinates R() {
        return coordinates;
    }

    public void c(int x, int y) {
        // x is ignored: the stub only scrolls vertically, clamped by ContentView.scrollToY to 0
        // through maxScroll().
        view.scrollToY(y);
    }

    public void b(int dx, int dy) {
        // dx is ignored for the same reason; dy is added to the current scroll and then clamped.
        view.scrollToY(view.getScrollY() + dy);
    }

    public void a(long uptimeMillis) {
        lastTouchTime = uptimeMillis;
    }

    /** The client may keep the key for the app; otherwise arrows, page keys, space, home and end scroll. */
    public boolean a(int keyCode) {
        // A key the client claims is reported as not handled, so it goes to the app instead of
        // scrolling. For the scroll keys with a view 800 pixels high, an arrow moves 80 pixels and
        // a page key or space moves 720 pixels.
        if (client.a(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode))) return false;
        int h = view.getHeight();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: b(0, -h / 10); return true;
            case KeyEvent.KEYCODE_DPAD_DOWN: b(0, h / 10); return true;
            case KeyEvent.KEYCODE_PAGE_UP: b(0, -h * 9 / 10); return true;
            case KeyEvent.KEYCODE_PAGE_DOWN: case KeyEvent.KEYCODE_SPACE: b(0, h * 9 / 10); return true;
            case KeyEvent.KEYCODE_MOVE_HOME: c(0, 0); return true;
            case KeyEvent.KEYCODE_MOVE_END: c(0, view.maxScroll()); return true;
            default: return false;
        }
    }

    /** Text size in percent. */
    public void b(int percent) {
        zoomPercent = percent;
        view.invalidate();
    }

    /** The renderer runs no scripts: like a script without a value, the result is "null". */
    public void a(String script, final JavaScriptCallback callback) {
        // The script text is never read, and the callback runs later on the UI thread, not during
        // this call.
        if (callback != null) ThreadUtils.b(() -> callback.a("null"));
    }

    public void a(GestureStateListener listener) {
        gestureListener = listener;
    }

    public void a(ContentViewClient client) {
        this.client = client;
    }

    public void H() {
        view.invalidate();
    }

    public void f() {}

    /** Shown and hidden (the view's resume and pause). */
    public void p() {
        page.show(true);
    }

    public void r() {
        page.show(false);
    }

    public void q() {}
    public void t() {}
    public void u() {}
    public void a(boolean enableHiding, boolean enableShowing, boolean animate) {}
    public void a(float x, float y, float z) {}
    public void a(int width, int height) {}
    public void a(int x, int y, int width, int height) {}
    public void b(boolean show) {}
    public void a(Rect position, int maxWidth, int maxHeight, float scale) {}
}
