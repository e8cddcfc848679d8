/*
 * Supplies page thumbnails to the DevTools server, keyed by the title string of each tab's current
 * history item. refreshThumbnails requests bitmaps from the browser views, and
 * ThumbnailBitmapCallback fills the map when they arrive. GetThumbnail serves them and falls back
 * to a one-pixel placeholder. A Flag event is posted with true when construction finds the
 * container present, and with false on OnStopped.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.DevToolsServerDelegate;
import com.opera.android.op.OpSkiaUtils;
import com.opera.android.op.SkBitmap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ThumbnailDevToolsDelegate extends DevToolsServerDelegate {
    /**
     * A key mapped to null marks a request in flight. It blocks duplicate requests, and
     * GetThumbnail answers it with the placeholder.
     */
    final Map thumbnails = new HashMap();
    ThumbnailRefreshListener refresher;
    private final SkBitmap placeholderBitmap;

    public ThumbnailDevToolsDelegate() {
        // A single opaque black ARGB pixel.
        Bitmap bmp = Bitmap.createBitmap(new int[] {0xFF000000}, 1, 1, Bitmap.Config.ARGB_8888);
        placeholderBitmap = OpSkiaUtils.CreateFromJavaBitmap(bmp);
        // refreshThumbnails dereferences BrowserContainerView.instance. Without it, the refresh
        // waits for BrowserContainerCreatedEvent.
        if (BrowserContainerView.instance != null) {
            EventBus.post(new Flag(true));
            refreshThumbnails(null);
        } else {
            refresher = new ThumbnailRefreshListener(this);
            EventBus.register(refresher);
        }
    }

    @Override
    public SkBitmap GetThumbnail(String url) {
        // Missing keys and pending null values both return the placeholder.
        if (thumbnails.containsKey(url) && thumbnails.get(url) != null) {
            return (SkBitmap) thumbnails.get(url);
        }
        return placeholderBitmap;
    }

    @Override
    public void RefreshThumbnail(String s) {
        refreshThumbnails(s);
    }

    @Override
    public void RemoveThumbnail(String title) {
        // An entry that is still some tab's current item is kept; any other entry is dropped from
        // the map.
        for (ChromiumBrowserView browserView
                : (Set<ChromiumBrowserView>) BrowserContainerView.instance.getChromiumBrowserViews()) {
            if (browserView.getNavigationHistory().getSelectedIndex() >= 0 &&
                title.equals(browserView.getNavigationHistory().getItem(
                      browserView.getNavigationHistory().getSelectedIndex()).getTitle())) {
                return;
            }
        }
        thumbnails.remove(title);
    }

    @Override
    public void OnStopped() {
        EventBus.post(new Flag(false));
    }

    final void refreshThumbnails(String url) {
        for (ChromiumBrowserView browserView
                : (Set<ChromiumBrowserView>) BrowserContainerView.instance.getChromiumBrowserViews()) {
            if (browserView.getNavigationHistory().getSelectedIndex() >= 0) {
                String title = browserView.getNavigationHistory().getItem(
                        browserView.getNavigationHistory().getSelectedIndex()).getTitle();
                // Skips internal and UI pages and keys already present, whether stored or pending.
                // When url is given, it also skips every other key; a null url refreshes all tabs.
                if (!isInternalUrl(title) && !thumbnails.containsKey(title) &&
                    (url == null || url.equals(title))) {
                    thumbnails.put(title, null);
                    ThumbnailBitmapCallback callback =
                        new ThumbnailBitmapCallback(this, title, browserView);
                    browserView.requestBitmap(callback, LoadState.LoadingFinished);
                }
            }
        }
    }

    /**
     * True for pages that UrlUtils reports as internal or as browser UI; these never get
     * thumbnails.
     */
    private boolean isInternalUrl(String url) {
        return UrlUtils.isInternalPage(url) || UrlUtils.isOperaUi(url);
    }
}
