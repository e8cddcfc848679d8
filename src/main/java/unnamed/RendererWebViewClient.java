/*
 * Drives the renderer from page-load events. A finished about:blank releases the queue and cancels
 * the timeout. The first finished article load at the right width starts the delayed snapshot
 * loop, while a width mismatch fails the item.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RendererWebViewClient extends WebViewClient
{
    final ArticleRenderer owner;

    RendererWebViewClient(final ArticleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(final WebView webView, final String s) {
        if (s.equals("about:blank")) {
            this.owner.blankPending = false;
            this.owner.webView.removeCallbacks(this.owner.timeoutRunnable);
            if (this.owner.currentItem == null) {
                this.owner.loadNextRequest();
            }
        }
        else {
            // Recorded so SnapshotTask can wait RENDER_DELAY_MS after the latest finish.
            this.owner.lastLoadTime = System.currentTimeMillis();
            // Later finishes for the same item only bump the count; the snapshot loop is already
            // running.
            if (this.owner.loadCount > 0) {
                ++this.owner.loadCount;
            }
            else if (this.owner.currentItem == null) {
                this.owner.loadNextRequest();
            }
            else if (webView.getWidth() != this.owner.targetWidth) {
                this.owner.fail();
            }
            else {
                this.owner.loadCount = 1;
                this.owner.webView.postDelayed(this.owner.snapshotRunnable, ArticleRenderer.RENDER_DELAY_MS);
            }
        }
    }

    @Override
    public void onScaleChanged(final WebView webView, final float oldScale, final float newScale) {
        // Keeps the owner's scale in step with the view for size and rect conversions.
        this.owner.scale = newScale;
    }
}
