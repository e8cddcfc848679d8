/*
 * ImageFactory producing SkBitmapCopyImage wrappers, picked when SkBitmapFactory rules out plain
 * images.
 */
package unnamed;

import com.opera.android.op.SkBitmap;

final class CopyingImageFactory implements ImageFactory {
    @Override
    public BitmapSource create(SkBitmap skBitmap) {
        return new SkBitmapCopyImage(skBitmap);
    }
}
