/*
 * Decodes the bitmap for a thumbnail's shared request on a background thread, marking the request
 * DECODING on creation and READY with the result afterwards. It holds the view only weakly, so the
 * task does not keep the view alive.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.lang.ref.WeakReference;

/**
 * Asynchronous task that will decode the ThumbnailImageView resource.
 */
class ThumbnailLoadTask extends AsyncTask {
    private static final boolean assertionsOff = !ThumbnailImageView.class.desiredAssertionStatus();
    private final ResourceBitmap request;
    private Bitmap bitmap;
    private final WeakReference viewRef;
    private final Resources resources;

    public ThumbnailLoadTask(ThumbnailImageView imageView) {
        viewRef = new WeakReference(imageView);
        resources = imageView.getResources();
        // The view must already have its request set; startLoad assigns it before it creates the
        // task.
        request = imageView.imageRequest;
        if (!assertionsOff && request == null)
            throw new AssertionError();
        if (!assertionsOff && request.isDecoding())
            throw new AssertionError();
        else
            request.setState(ResourceBitmapState.DECODING);
    }

    protected Integer decode(Integer... params) {
        if (!isCancelled())
            try {
                bitmap = request.decodeBitmap(resources);
            } catch (Throwable throwable) {
                // A failed decode leaves the bitmap unset.
            }
        return Integer.valueOf(0);
    }

    protected void publishResult(Integer result) {
        if (!assertionsOff && !request.isDecoding())
            throw new AssertionError();
        // READY is set even when decoding threw, and the bitmap then stays null.
        request.setBitmap(bitmap);
        request.setState(ResourceBitmapState.READY);
        ThumbnailImageView imageView = (ThumbnailImageView) viewRef.get();
        // The view's task reference is cleared only while it still points at this task, so a newer
        // task is left alone.
        if (imageView != null && imageView.loadTask == this)
            imageView.loadTask = null;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return decode((Integer[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        publishResult((Integer) result);
    }
}
