/*
 * The factories build the Bitmap, and every acquire by a caller is expected to be paired with one
 * release.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A Bitmap shared by reference count. The creator holds the first reference; the pixels are
 * freed when the last one is released. Not thread safe.
 */
public class BillboardBitmap {
    private final Bitmap bitmap;
    private int refCount = 1;

    private BillboardBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static BillboardBitmap create(int width, int height, Bitmap.Config config) {
        return new BillboardBitmap(Bitmap.createBitmap(width, height, config));
    }

    /**
     * Same as create, with every pixel set to the given colour.
     */
    public static BillboardBitmap create(int width, int height, Bitmap.Config config, int color) {
        BillboardBitmap result = create(width, height, config);
        // eraseColor fills the freshly created bitmap before any caller sees it.
        result.bitmap.eraseColor(color);
        return result;
    }

    public void acquire() {
        refCount++;
    }

    public void release() {
        // This check runs only when Java assertions are enabled.
        assert refCount > 0;
        // The decrement happens first. With the count at 2, a release leaves 1 and keeps the
        // pixels; the next release leaves 0 and recycles.
        if (--refCount == 0) {
            bitmap.recycle();
        }
    }

    /**
     * Returns the wrapped Bitmap itself, not a copy. After the last release it is recycled and can
     * no longer be drawn.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public Bitmap.Config getConfig() {
        return bitmap.getConfig();
    }
}
