/*
 * Renders queued layout items one at a time in a single offscreen WebView. An item is taken from
 * the queue, the view is resized to the item's target size, and a page from the item's session is
 * loaded. Once the page script has reported back and a non-blank snapshot exists, the snapshot is
 * drawn into the item. The WebView client, the JavaScript bridge, the console client and the
 * posted tasks all call back into this renderer and share its fields. Every render ends in reset,
 * which loads about:blank, and the next item starts only after that page finishes or the
 * seven-second timeout fires.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.opera.android.news.CustomWebView;

import java.io.File;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ArticleRenderer implements WebViewSizeListener, ItemCollectionListener
{
    /**
     * Wait between a finished page load and each snapshot attempt: 100 ms on API 19 and later, 50
     * ms before.
     */
    static final int RENDER_DELAY_MS;
    /**
     * Static, so it is shared by every renderer; it only has an effect while
     * DiscoverPage.nextButtonEnabled is also true.
     */
    static boolean debugEnabled;
    /**
     * Number of steps granted by holdDebugRender that a held render or failure may still consume.
     */
    private static int pendingDebugCount;
    /**
     * Records which step was held when no grant was left: true for a render from tryRender, false
     * for a failure from fail, so holdDebugRender replays the right one.
     */
    private static boolean pendingDebugRestart;
    /**
     * Stays 0 until the first non-blank onPageFinished for the current item, then becomes 1 and
     * counts later finishes; SnapshotTask waits one extra delay while it is still 1.
     */
    int loadCount;
    /**
     * File URL returned by the session's getRange, possibly with a #page- fragment; reset deletes
     * the file behind it.
     */
    String pageUrl;
    /**
     * Owned here from SnapshotTask until tryRender takes it; both tryRender and reset release it.
     */
    PooledBitmap snapshot;
    /**
     * Value reported by the page script; 0 means no report yet, and both SnapshotTask and
     * tryRender wait while it is 0.
     */
    int pendingPage;
    long lastLoadTime;
    private DiscoverButtonLabel pendingLabel;
    /**
     * Set once per item so that SnapshotTask adds a single extra delay after the first load
     * finishes.
     */
    boolean retryPending;
    /**
     * Copied from the current item's getX and getY in loadNextRequest and zeroed by reset.
     */
    int targetWidth;
    int targetHeight;
    /**
     * WebView scale, used to turn pixel sizes into page units and page rects back into pixels;
     * kept current by onScaleChanged.
     */
    float scale;
    /**
     * Null while idle, and also while waiting for a resize, because loadNextRequest puts the item
     * back in the queue.
     */
    LayoutItem currentItem;

    /**
     * Items waiting to render; sorted with FrameComparator before each one is taken.
     */
    private final List pendingItems;
    private final Runnable loadRunnable;
    private final Runnable invalidateRunnable;
    private final FrameComparator itemComparator;
    final CustomWebView webView;
    /**
     * Nesting depth of onStart and onStop; new loads start only when it is 0.
     */
    private int suspendCount;
    final Paint borderPaint;
    /**
     * Set when the current item is removed or changed; the next tryRender then discards the result
     * and resets.
     */
    boolean needsReload;
    private boolean pageSwitching;
    /**
     * True from reset's about:blank load until that page finishes or the timeout fires;
     * loadNextRequest refuses to start while it is set.
     */
    boolean blankPending;
    final Runnable timeoutRunnable;
    final Runnable snapshotRunnable;
    final Runnable snapshotReadyRunnable;

    static {
        RENDER_DELAY_MS = Build.VERSION.SDK_INT >= 19 ? 100 : 50;
    }

    /**
     * The runnables are created once and reused, so removeCallbacks in reset can cancel exactly
     * the instances that were posted. configureWebView works on the parameter, while readScale
     * must run after the webView field is assigned.
     */
    ArticleRenderer(final CustomWebView view) {
        this.borderPaint = new Paint();
        this.pendingItems = new ArrayList();
        this.snapshotRunnable = new SnapshotTask(this);
        this.snapshotReadyRunnable = new ScheduleRenderTask(this);
        this.loadRunnable = new PageLoadTask(this);
        this.invalidateRunnable = new InvalidateTask(this);
        this.itemComparator = new FrameComparator();
        this.timeoutRunnable = new RenderTimeoutTask(this);
        this.borderPaint.setColor(-3355444);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.configureWebView(view);
        this.webView = view;
        this.readScale();
    }

    private void configureWebView(final CustomWebView customWebView) {
        customWebView.setWebViewClient(new RendererWebViewClient(this));
        customWebView.setWebChromeClient(new ConsoleChromeClient(this));
        // Exposes ArticleReportInterface.report to page scripts under the name discoverRenderer.
        customWebView.addJavascriptInterface(new ArticleReportInterface(this), "discoverRenderer");
        configureSettings(customWebView.getSettings());
    }

    private void readScale() {
        this.scale = this.webView.getScale();
    }

    /**
     * Starts work only when idle; otherwise the item waits in the queue.
     */
    @Override
    public void onItemAdded(final LayoutItem item) {
        this.pendingItems.add(item);
        if (this.currentItem == null) {
            this.loadNextRequest();
        }
    }

    /**
     * The item being rendered cannot be pulled out mid-render, so it is only flagged and its
     * result is thrown away in tryRender.
     */
    @Override
    public void onItemRemoved(final LayoutItem item) {
        if (this.currentItem == item) {
            this.needsReload = true;
        }
        else {
            this.pendingItems.remove(item);
        }
    }

    /**
     * Flags the current render for discard and requeues the item at the front so it is rendered
     * again after reset; changes to queued items need nothing here.
     */
    @Override
    public void onItemChanged(final LayoutItem item) {
        if (this.currentItem == item) {
            this.needsReload = true;
            this.pendingItems.add(0, item);
        }
    }

    @Override
    public void onStart() {
        ++this.suspendCount;
    }

    /**
     * The assert guards against unbalanced calls; the outermost onStop resumes the queue if
     * nothing is rendering.
     */
    @Override
    public void onStop() {
        assert this.suspendCount > 0;
        --this.suspendCount;
        if (this.suspendCount == 0 && this.currentItem == null) {
            this.loadNextRequest();
        }
    }

    /**
     * Intermediate sizes are ignored; only the exact target size unhooks the listener and resumes
     * loading.
     */
    @Override
    public void onBoundsChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        if (width == this.targetWidth && height == this.targetHeight) {
            this.webView.setSizeChangeListener(null);
            if (this.currentItem == null) {
                this.loadNextRequest();
            }
        }
    }

    /**
     * Layout params are written only when they differ from the target, and InvalidateTask is
     * posted only when the view already has a nonzero size.
     */
    private void applyTargetSize() {
        final boolean b = this.webView.getWidth() > 0 && this.webView.getHeight() > 0;
        final ViewGroup.LayoutParams layoutParams = this.webView.getLayoutParams();
        if (layoutParams.width != this.targetWidth || layoutParams.height != this.targetHeight) {
            layoutParams.width = this.targetWidth;
            layoutParams.height = this.targetHeight;
            this.webView.setLayoutParams(layoutParams);
        }
        if (b) {
            this.webView.post(this.invalidateRunnable);
        }
    }

    /**
     * Takes the queued item with the largest getWidth. For example, if the view is 720x1280 and
     * the item wants 720x1280, the page load is posted at once; if the item wants 1080x1920, the
     * view is resized and the method returns.
     */
    final void loadNextRequest() {
        assert this.currentItem == null;

        if (this.blankPending || this.suspendCount > 0 || this.pendingItems.isEmpty()) {
            return;
        }
        if (this.pendingItems.size() > 1) {
            Collections.sort(this.pendingItems, this.itemComparator);
        }
        this.currentItem = (LayoutItem)this.pendingItems.remove(0);
        this.targetWidth = this.currentItem.getX();
        this.targetHeight = this.currentItem.getY();
        if (this.webView.getWidth() == this.targetWidth && this.webView.getHeight() == this.targetHeight) {
            this.webView.post(this.loadRunnable);
        }
        else {
            // Resize the view first; loading resumes from onBoundsChanged.
            this.applyTargetSize();
            this.webView.setSizeChangeListener(this);
            // Returning the item to the head and clearing currentItem keeps the assert at the top
            // true when onBoundsChanged calls back in.
            this.pendingItems.add(0, this.currentItem);
            this.currentItem = null;
        }
    }

    @SuppressLint({ "SetJavaScriptEnabled" })
    private static void enableJavascript(final WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
    }

    /**
     * Pages come from local files and run script, so file access and JavaScript are on while
     * network loads are blocked. Zoom, overview mode and wide viewport are off so the page lays
     * out at the view's own size.
     */
    private static void configureSettings(final WebSettings webSettings) {
        if (Build.VERSION.SDK_INT >= 11) {
            WebSettingsApi11Helper.applyApi11Settings(webSettings);
        }
        if (Build.VERSION.SDK_INT >= 16) {
            WebSettingsApi16Helper.applyApi16Settings(webSettings);
        }
        webSettings.setAllowFileAccess(true);
        webSettings.setBlockNetworkLoads(true);
        enableJavascript(webSettings);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        // 2 is WebSettings.LOAD_NO_CACHE.
        webSettings.setCacheMode(2);
    }

    /**
     * Ends every render, successful or not. It clears all per-item state, cancels this renderer's
     * pending tasks, and loads about:blank so the next item starts from an empty page.
     */
    private void reset() {
        if (this.pageUrl != null) {
            final Uri parse = Uri.parse(this.pageUrl);
            assert parse.getScheme().equals("file");

            final String path = parse.getPath();
            assert path != null;
            try {
                // Delete errors are swallowed, and pageUrl is cleared either way.
                new File(path).delete();
            }
            catch (final Throwable t) {}
            this.pageUrl = null;
        }
        // Cancelling here stops a late load, snapshot or timeout task from acting on the next
        // item.
        this.webView.removeCallbacks(this.loadRunnable);
        this.webView.removeCallbacks(this.snapshotRunnable);
        this.webView.removeCallbacks(this.timeoutRunnable);
        this.pendingPage = 0;
        this.pendingLabel = null;
        this.pageSwitching = false;
        if (this.snapshot != null) {
            this.snapshot.release();
            this.snapshot = null;
        }
        this.webView.stopLoading();
        this.webView.clearHistory();
        this.webView.loadUrl("about:blank");
        this.blankPending = true;
        // In debug mode no timeout is armed, so blankPending clears only through onPageFinished.
        if (!DiscoverPage.nextButtonEnabled || !ArticleRenderer.debugEnabled) {
            this.webView.postDelayed(this.timeoutRunnable, 7000L);
        }
        this.loadCount = 0;
        this.currentItem = null;
        this.needsReload = false;
        this.targetWidth = 0;
        this.targetHeight = 0;
    }

    final void onSnapshotReady() {
        this.tryRender(true);
    }

    /**
     * pageIndex is not read here because RenderResultTask has already matched it against the
     * current item.
     */
    final void onPageReported(final int pageIndex, final int pendingPage, final DiscoverButtonLabel pendingLabel) {
        this.pendingPage = pendingPage;
        this.pendingLabel = pendingLabel;
        this.tryRender(false);
    }

    /**
     * Called both when a snapshot is ready and when the page reports, and proceeds only once
     * pendingPage is nonzero and a snapshot exists, or needsReload is set. For example, if the
     * report arrives first, snapshot is still null and it returns; the later snapshot call then
     * renders.
     */
    private void tryRender(final boolean b) {
        if (this.pendingPage == 0 || (this.snapshot == null && !this.needsReload)) {
            return;
        }
        // In debug mode, a render with no granted step is held and recorded for holdDebugRender to
        // replay.
        if (this.currentItem != null && DiscoverPage.nextButtonEnabled && ArticleRenderer.debugEnabled) {
            if (ArticleRenderer.pendingDebugCount == 0) {
                ArticleRenderer.pendingDebugRestart = true;
                return;
            }
            --ArticleRenderer.pendingDebugCount;
        }
        final LayoutItem renderedItem = this.currentItem;
        final PooledBitmap snapshot = this.snapshot;
        final int pendingPage = this.pendingPage;
        final DiscoverButtonLabel pendingLabel = this.pendingLabel;
        final boolean needsReload = this.needsReload;
        // The field is cleared before branching, so the snapshot is released exactly once by this
        // method.
        this.snapshot = null;
        if (renderedItem == null || needsReload) {
            if (snapshot != null) {
                snapshot.release();
            }
            this.reset();
            return;
        }
        renderedItem.draw(snapshot, pendingPage, pendingLabel);
        if (snapshot != null) {
            snapshot.release();
        }
        // Reuse the loaded page for another page of the same article with the same size.
        for (int i = 0; i < this.pendingItems.size(); ++i) {
            final LayoutItem layoutItem = (LayoutItem)this.pendingItems.get(i);
            // A candidate must match the loaded target size, have a page index above 0 that
            // differs from the one just drawn, and have the same text. For example, after drawing
            // page 0 of article 42, a queued page 2 of article 42 at the same size loads
            // pageUrl#page-3.
            if (layoutItem.getX() == this.targetWidth && layoutItem.getY() == this.targetHeight && layoutItem.getHeight() > 0 && layoutItem.getHeight() != renderedItem.getHeight() && layoutItem.getText().equals(renderedItem.getText())) {
                this.webView.removeCallbacks(this.snapshotRunnable);
                this.loadCount = 0;
                this.pendingPage = 0;
                this.pendingLabel = null;
                this.pageSwitching = true;
                this.currentItem = layoutItem;
                this.pendingItems.remove(i);
                // Only the fragment changes, so the page file is kept and pageUrl is not deleted.
                this.webView.loadUrl(this.pageUrl + "#page-" + (this.currentItem.getHeight() + 1));
                break;
            }
        }
        // Resets only when no switch to another page happened.
        if (this.currentItem == renderedItem) {
            this.reset();
        }
    }

    /**
     * In debug mode a failure with no granted step is held. Otherwise the renderer resets and the
     * failed item's layout() is called.
     */
    final void fail() {
        if (this.currentItem != null && DiscoverPage.nextButtonEnabled && ArticleRenderer.debugEnabled) {
            if (ArticleRenderer.pendingDebugCount == 0) {
                ArticleRenderer.pendingDebugRestart = false;
                return;
            }
            --ArticleRenderer.pendingDebugCount;
        }
        final LayoutItem failedItem = this.currentItem;
        this.reset();
        if (failedItem != null) {
            failedItem.layout();
        }
    }

    /**
     * Grants one debug step; if an item is in flight, it replays the held render or failure
     * recorded in pendingDebugRestart.
     */
    public void holdDebugRender() {
        if (!DiscoverPage.nextButtonEnabled || !ArticleRenderer.debugEnabled) {
            return;
        }
        ++ArticleRenderer.pendingDebugCount;
        if (this.currentItem != null) {
            if (ArticleRenderer.pendingDebugRestart) {
                tryRender(true);
            }
            else {
                fail();
            }
        }
    }

    /**
     * Returns false unless DiscoverPage.nextButtonEnabled is true. The first successful call
     * zeroes the grant count, so renders are held from then on, and turns on WebView content
     * debugging.
     */
    public boolean enableDebugging() {
        if (!DiscoverPage.nextButtonEnabled) {
            return false;
        }
        if (!ArticleRenderer.debugEnabled) {
            ArticleRenderer.pendingDebugCount = 0;
            ArticleRenderer.debugEnabled = true;
            WebViewDebugHelper.setDebuggingEnabled(true);
        }
        return true;
    }

    // True while the sampled points, the middle column and all pixels are still white.
    static boolean isBlankBitmap(final Bitmap bitmap) {
        final int n = bitmap.getWidth() / 2;
        final int n2 = n / 2;
        final int n3 = n + n2;
        final int n4 = bitmap.getHeight() / 5;
        final int n5 = n4 * 2;
        if (bitmap.getPixel(n2, n4) != -1 || bitmap.getPixel(n3, n4) != -1 || bitmap.getPixel(n2, n5) != -1 || bitmap.getPixel(n3, n5) != -1) {
            return false;
        }
        final int[] array = new int[bitmap.getHeight()];
        bitmap.getPixels(array, 0, 1, n, 0, 1, bitmap.getHeight());
        for (int i = array.length - 1; i >= 0; --i) {
            if (array[i] != -1) {
                return false;
            }
        }
        assert bitmap.getConfig() == Bitmap.Config.RGB_565;
        assert bitmap.getRowBytes() % 2 == 0;
        // Sized from rowBytes, so any row padding fits in the buffer.
        final ShortBuffer allocate = ShortBuffer.allocate(bitmap.getRowBytes() / 2 * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(allocate);
        for (int j = bitmap.getHeight() - 1; j >= 0; --j) {
            // Row start in 16-bit units is j*rowBytes/2; only the first width entries of each row
            // are checked, and a short of -1 has all bits set, which is white in RGB_565.
            int n6 = j * bitmap.getRowBytes() / 2;
            for (int k = bitmap.getWidth() - 1; k >= 0; --k) {
                if (allocate.get(n6++) != -1) {
                    return false;
                }
            }
        }
        return true;
    }
}
