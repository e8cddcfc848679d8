/*
 * Wraps a native Skia bitmap as a BitmapSource. Size and config are read from the native bitmap,
 * pixelRef builds a Java-side copy in a new BillboardBitmap, encoding and scaling go through
 * native helpers, and release resets the native bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.op.OpSkData;
import com.opera.android.op.OpSkiaUtils;
import com.opera.android.op.SkBitmap;

public class SkBitmapImage implements BitmapSource {

    private final SkBitmap bitmap;

    public SkBitmapImage(SkBitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public BillboardBitmap pixelRef() {
        int width = getWidth();
        int height = getHeight();

        // Zero or negative size returns null before any allocation, so callers must handle null.
        if (width <= 0 || height <= 0)
            return null;

        BillboardBitmap copy = BillboardBitmap.create(width, height, getConfig());
        // If the BillboardBitmap can't be created, null is returned without copying.
        if (copy != null) {
            OpSkiaUtils.CopyToJavaBitmap(bitmap, copy.getBitmap());
        }
        return copy;
    }

    @Override
    public Bitmap.Config getConfig() {
        return BitmapUtils.toConfig(OpSkiaUtils.GetFormat(bitmap));
    }

    @Override
    public int getWidth() {
        return bitmap.width();
    }

    @Override
    public int getHeight() {
        return bitmap.height();
    }

    @Override
    public EncodedData getEncodedData(int quality) {
        final OpSkData skdata = OpSkiaUtils.Encode(bitmap, quality);
        return skdata != null ? new EncodedSkData(skdata) : null;
    }

    @Override
    public void release() {
        bitmap.reset();
    }

    @Override
    public boolean copyFrom(Bitmap bitmap) {
        // A null bitmap or a config mismatch returns false before the native Scale call runs.
        return bitmap != null && bitmap.getConfig() == getConfig() &&
               OpSkiaUtils.Scale(this.bitmap, bitmap);
    }

    @Override
    public BillboardBitmap pixelRefSized(int width, int height) {
        BillboardBitmap dst = BillboardBitmap.create(width, height, getConfig());
        // Allocates at the requested size and fills it through copyFrom; null is returned when
        // allocation fails or copyFrom reports false.
        if (dst != null && !copyFrom(dst.getBitmap()))
            dst = null;

        return dst;
    }

    @Override
    public boolean copyTo(Bitmap dst) {
        return BitmapScaler.scaleInto(bitmap, dst);
    }
}
