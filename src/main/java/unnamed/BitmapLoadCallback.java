/*
 * Bridges a finished bitmap load to a PageLoadCallback: a non-null image becomes a BitmapRef taken
 * from the cache for src, and a null image becomes a null ref.
 */
package unnamed;

import android.graphics.Bitmap;

class BitmapLoadCallback implements BitmapCallback2 {

    final ObmlScrollView scrollView;
    final BillboardBitmap src;
    final PageLoadCallback callback;

    BitmapLoadCallback(ObmlScrollView scrollView, BillboardBitmap src,
                       PageLoadCallback callback) {
        this.scrollView = scrollView;
        this.src = src;
        this.callback = callback;
    }

    @Override
    public void onBitmapLoaded(Bitmap image) {
        BitmapRef ref = null;
        if (image != null)
            ref = BitmapRef.fromCache(src);

        // The ref is released right after onBitmapReady returns, and src is released whether or
        // not loading succeeded.
        callback.onBitmapReady(ref);
        if (ref != null)
            ref.release();

        src.release();
    }
}
