/*
 * Captures the WebView into a pooled bitmap once the page has reported and settled, then hands the
 * result to tryRender. Each unready check reposts this task after a delay, so it keeps polling
 * until a non-blank snapshot is taken, a reload is requested or the render fails.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

class SnapshotTask implements Runnable
{
    final ArticleRenderer owner;

    SnapshotTask(final ArticleRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A pending reload skips capture; tryRender will discard and reset.
        if (this.owner.needsReload) {
            this.owner.webView.post(this.owner.snapshotReadyRunnable);
            return;
        }
        if (this.owner.pendingPage == 0) {
            this.owner.webView.postDelayed(this.owner.snapshotRunnable, ArticleRenderer.RENDER_DELAY_MS);
            return;
        }
        // Adds one extra delay after the first finished load of each item.
        if (this.owner.loadCount == 1 && !this.owner.retryPending) {
            this.owner.retryPending = true;
            this.owner.webView.postDelayed(this.owner.snapshotRunnable, ArticleRenderer.RENDER_DELAY_MS);
            return;
        }
        final long n = System.currentTimeMillis() - this.owner.lastLoadTime;
        if (n < ArticleRenderer.RENDER_DELAY_MS) {
            // For example, with a 100 ms delay and 30 ms elapsed, it retries after 70 ms.
            this.owner.webView.postDelayed(this.owner.snapshotRunnable, ArticleRenderer.RENDER_DELAY_MS - n);
            return;
        }
        this.owner.retryPending = false;
        PooledBitmap obtain = null;
        try {
            // RGB_565 is the format isBlankBitmap's buffer scan expects.
            obtain = PooledBitmap.obtain(this.owner.webView.getWidth(), this.owner.webView.getHeight(), Bitmap.Config.RGB_565, -65281);
            if (obtain == null) {
                this.owner.fail();
                return;
            }
            final Bitmap bitmap = obtain.getBitmap();
            final Canvas canvas = new Canvas(bitmap);
            this.owner.webView.invalidate();
            this.owner.webView.draw(canvas);
            // An all-white capture is treated as not yet painted, so the bitmap goes back and the
            // capture is retried.
            if (ArticleRenderer.isBlankBitmap(bitmap)) {
                obtain.release();
                this.owner.webView.postDelayed(this.owner.snapshotRunnable, ArticleRenderer.RENDER_DELAY_MS);
                return;
            }
            // Draws a one-pixel line with borderPaint along the bottom row.
            canvas.drawLine(0.0f, canvas.getHeight() - 1, canvas.getWidth() - 1, canvas.getHeight() - 1, this.owner.borderPaint);
            this.owner.snapshot = obtain;
        }
        catch (final Throwable t) {
            if (obtain != null) {
                obtain.release();
            }
            this.owner.fail();
            return;
        }
        // tryRender runs as its own posted step, after this capture has finished.
        this.owner.webView.post(this.owner.snapshotReadyRunnable);
    }
}
