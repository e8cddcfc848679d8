/*
 * Strategy wrapping a native SkBitmap as a BitmapSource; SkBitmapFactory picks the implementation.
 */
package unnamed;

import com.opera.android.op.SkBitmap;

interface ImageFactory {
    BitmapSource create(SkBitmap skBitmap);
}
