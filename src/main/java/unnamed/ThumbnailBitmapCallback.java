/*
 * Receives a page bitmap for one URL and stores it as a thumbnail in the delegate's map.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.browser.chromium.ChromiumBrowserView;
import com.opera.android.op.OpSkiaUtils;

class ThumbnailBitmapCallback implements PageLoadCallback {
    final ThumbnailDevToolsDelegate owner;
    final String url;
    final ChromiumBrowserView view;
    int attempts;

    ThumbnailBitmapCallback(ThumbnailDevToolsDelegate owner, String url, ChromiumBrowserView view) {
        this.owner = owner;
        this.url = url;
        this.view = view;
        attempts = 0;
    }

    @Override
    public void onBitmapReady(BitmapRef bitmapRef) {
        if (bitmapRef != null) {
            BitmapSource source = bitmapRef.getSource();
            // The bitmap is copied into a fixed 200 by 320 bitmap with the source's config before
            // conversion to the native format.
            Bitmap dest = Bitmap.createBitmap(200, 320, source.getConfig());
            source.copyTo(dest);
            owner.thumbnails.put(url, OpSkiaUtils.CreateFromJavaBitmap(dest));
        } else if (attempts++ < 1) {
            view.requestBitmap(this, LoadState.LoadingFinished);
        } else {
            owner.thumbnails.remove(url);
        }
    }
}
