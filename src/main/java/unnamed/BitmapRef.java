/*
 * Holds one image in compressed form, in uncompressed cached form, or in both, and builds the
 * missing form on first request. Size and config queries prefer the compressed source and fall
 * back to the cache. A manual reference count starts at 1 and is adjusted by acquire and release.
 * When it reaches zero, any cache is released and dropped, while the source is kept.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Refers to bitmap content.
 * That can be in compressed format or decompressed cache format.
 * Not thread safe.
 */
public class BitmapRef {
    private BitmapSource source;
    private BillboardBitmap cache;
    /**
     * Starts at 1, so the creator owns the first reference without calling acquire.
     */
    private int refCount = 1;

    protected BitmapRef(BillboardBitmap cache) {
        assert cache != null;
        this.source = null;
        this.cache = cache;
        // The holder takes its own reference on the cached bitmap, and release gives it back once
        // the count reaches zero.
        this.cache.acquire();
    }

    protected BitmapRef(BitmapSource source) {
        assert source != null;
        this.source = source;
    }

    /**
     * Wrap a compressed image source.
     *
     * @param source the compressed image, or null
     * @return a new bitmap holder, or null
     */
    public static BitmapRef fromSource(BitmapSource source) {
        return source != null ? new BitmapRef(source) : null;
    }

    public static BitmapRef fromCache(BillboardBitmap bitmap) {
        return bitmap != null ? new BitmapRef(bitmap) : null;
    }

    /**
     * Null data gives null; otherwise the encoded bytes are wrapped through BitmapCodec and then
     * passed to fromSource.
     */
    public static BitmapRef fromImage(EncodedData data) {
        BitmapRef result;
        if (data != null) {
            BitmapSource source = BitmapCodec.wrapData(data);
            result = fromSource(source);
        } else {
            result = null;
        }
        return result;
    }

    public int getWidth() {
        int width;
        if (source != null) {
            width = source.getWidth();
        } else {
            assert cache != null;
            width = cache.getWidth();
        }
        return width;
    }

    public int getHeight() {
        final int result;
        if (source != null) {
            result = source.getHeight();
        } else {
            assert cache != null;
            result = cache.getHeight();
        }
        return result;
    }

    public Bitmap.Config getConfig() {
        Bitmap.Config result;
        if (source != null) {
            result = source.getConfig();
        } else {
            assert cache != null;
            result = cache.getConfig();
        }
        return result;
    }

    public BitmapSource getSource() {
        BitmapSource result;
        if (source != null) {
            result = source;
        } else {
            // A cache-only holder compresses its bitmap on the first call and keeps the result, so
            // later calls return that same source.
            source = BitmapCodec.encodeBitmap(cache.getBitmap());
            result = source;
        }
        return result;
    }

    public BillboardBitmap getCache() {
        if (cache != null) {
            return cache;
        } else {
            // The decoded pixels are fetched from the source once and kept until the count reaches
            // zero.
            cache = source.pixelRef();
            return cache;
        }
    }

    public void acquire() {
        ++refCount;
    }

    public void release() {
        assert refCount > 0;
        --refCount;
        // Only the cache is released and cleared here; any source stays set.
        if (refCount == 0) {
            if (cache != null) {
                cache.release();
                cache = null;
            }
        }
    }
}
