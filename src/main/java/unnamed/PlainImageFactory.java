/*
 * ImageFactory producing SkBitmapImage wrappers that use the native bitmap directly.
 */
package unnamed;

import com.opera.android.op.SkBitmap;

final class PlainImageFactory implements ImageFactory {
    @Override
    public BitmapSource create(SkBitmap skBitmap) {
        return new SkBitmapImage(skBitmap);
    }
}
