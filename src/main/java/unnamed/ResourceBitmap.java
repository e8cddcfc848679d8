/*
 * Decodes one bitmap for a FileSnapshot request and serves as a cache entry for it. Registered
 * callbacks are notified the first time the state changes to READY, and are then dropped.
 * Assertions enforce the order: decodeBitmap only before a bitmap is stored, and setBitmap only
 * while the state is DECODING. Resource decodes are serialized on the class lock, and a file
 * decode falls back to a placeholder resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashSet;
import java.util.Set;

public class ResourceBitmap implements CacheEntry
{
    private final FileSnapshot request;
    private Bitmap bitmap;
    private ResourceBitmapState state;
    /**
     * A HashSet ignores a duplicate registration.
     */
    private final Set<ResourceCallback> callbacks = new HashSet<>();

    public ResourceBitmap(FileSnapshot request)
    {
        this.request = request;
        state = ResourceBitmapState.INITIAL;
    }

    public boolean isDecoding()
    {
        return state == ResourceBitmapState.DECODING;
    }

    public boolean isReady() {
        // READY alone is not enough; a null bitmap still counts as not ready.
        return state == ResourceBitmapState.READY && bitmap != null;
    }

    public void setBitmap(Bitmap bitmap) {
        assert isDecoding();
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setState(ResourceBitmapState state) {
        // Setting the current state again is a no-op, so a repeated READY does not notify twice.
        if (this.state != state) {
            this.state = state;
            if (this.state == ResourceBitmapState.READY) {
                // A callback must not add or remove callbacks on this entry here, because HashSet
                // iteration is fail-fast and would throw ConcurrentModificationException.
                for (ResourceCallback callback : callbacks)
                    callback.onResourceReady(request, this);
                // Clearing means each callback fires at most once; a callback added later waits
                // for the next change to READY.
                callbacks.clear();
            }
        }
    }

    public void addCallback(ResourceCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ResourceCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isOnlyCallback(ResourceCallback callback) {
        // True only when exactly one callback is registered and it is this one.
        return callbacks.size() == 1 && callbacks.contains(callback);
    }

    public Bitmap decodeBitmap(Resources resources) {
        assert bitmap == null;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // No density scaling and a fixed ARGB_8888 config, so the decoded pixels match the source
        // size.
        options.inScaled = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        Bitmap decoded;
        // A null path selects the resource id; otherwise the file is tried first, then
        // placeholderResId.
        if (request.path == null) {
            decoded = decodeResource(resources, request.resourceId, options);
        } else {
            decoded = decodeFileOrResource(resources, request.path, request.placeholderResId, options);
        }

        Bitmap scaled = Thumbnails.scaleBitmap(decoded, request.maxWidth, request.maxHeight);
        // Only the intermediate bitmap from the path branch is recycled after scaling.
        if (request.path != null && decoded != null)
            decoded.recycle();
        return scaled;
    }

    /**
     * Resource decoding is serialized across all instances.
     */
    private static synchronized Bitmap decodeResource(Resources resources, int resId, BitmapFactory.Options options) {
        // static synchronized takes the class lock, so concurrent entries decode resources one at
        // a time.
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    private static Bitmap decodeFileOrResource(Resources resources, String path, int fallbackResId,
            BitmapFactory.Options options) {
        Bitmap result = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null when the file is missing or cannot be decoded.
        if (result == null)
            result = decodeResource(resources, fallbackResId, options);
        return result;
    }

    @Override
    public int getSize() {
        // Estimated from the request's maximum dimensions at 4 bytes per ARGB_8888 pixel: 200 by
        // 100 gives 80,000.
        return request.maxWidth * request.maxHeight * 4;
    }

    @Override
    public boolean isExpired() {
        return false;
    }
}
