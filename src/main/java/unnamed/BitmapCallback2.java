/*
 * Single-method callback that hands a loaded Bitmap, possibly null, to its receiver.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapCallback2 {

    @ApiMember
    void onBitmapLoaded(Bitmap bitmap);
}
