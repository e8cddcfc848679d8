/*
 * SkBitmapImage variant whose copyFrom draws the source scaled into a fresh pixelRef copy rather
 * than using the native scale call. Sources larger than this image in either dimension are
 * refused.
 */
package unnamed;

import android.graphics.Bitmap;

import com.opera.android.op.SkBitmap;

public class SkBitmapCopyImage extends SkBitmapImage {
    public SkBitmapCopyImage(SkBitmap bitmap) {
        super(bitmap);
    }

    @Override
    public boolean copyFrom(Bitmap src) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        if (srcWidth > this.getWidth() ||
            srcHeight > this.getHeight())
        {
            return false;
        }

        BillboardBitmap dst = pixelRef();
        // pixelRef returns null for an empty image, which makes this return false.
        if (dst != null) {
            BitmapUtils.drawScaledInto(dst.getBitmap(), src);
            dst.release();
            return true;
        }
        else
            return false;
    }
}
