/*
 * A releasable bitmap handle that gives its size and config, encodes at a quality, and copies
 * pixels to or from an Android Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapSource {
	void release();

	int getWidth();

	int getHeight();

	Bitmap.Config getConfig();

	EncodedData getEncodedData(int quality);

	BillboardBitmap pixelRef();

	BillboardBitmap pixelRefSized(int width, int height);

	boolean copyFrom(Bitmap bitmap);

	boolean copyTo(Bitmap bitmap);
}
