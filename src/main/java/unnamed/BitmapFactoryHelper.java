package unnamed;

import android.graphics.Bitmap;

/**
 * Helper class for creating a {@link BillboardBitmap}.
 */
public class BitmapFactoryHelper {
	/**
	 * Creates a {@link BillboardBitmap} with the given width and height in the RGB_565 bitmap format.
	 * 
	 * @param width width of the new bitmap
	 * @param height height of the new bitmap
	 * @return a new {@link BillboardBitmap} with the given width and height
	 */
	public static BillboardBitmap createBitmap(int width, int height) {
		// RGB_565 uses two bytes per pixel and no alpha, so a 100x50 bitmap holds 10,000 bytes.
		return BillboardBitmap.create(width, height, Bitmap.Config.RGB_565, -1);
	}
}
