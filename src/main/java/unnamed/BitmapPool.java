/*
 * Keeps up to maxSize released bitmaps for reuse. obtain takes the shortest pooled bitmap that has
 * the same config, the padded width and at least the requested height, and allocates a new one
 * when none fits. recycleBitmap returns a bitmap to the pool and recycles the oldest one when the
 * pool is full, and clear recycles everything.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class BitmapPool {
	private final int maxSize;
	private final List bitmaps;

	public BitmapPool(int maxPoolSize) {
		maxSize = maxPoolSize;
		bitmaps = new ArrayList(maxPoolSize);
	}

	public Bitmap obtain(int width, int height, int stride, android.graphics.Bitmap.Config config) {
		Bitmap bitmap = null;
		int index = -1;
		// The width is padded so that each row's byte count is a multiple of 4; for example, 2
		// bytes per pixel and width 101 give 202 bytes, so the width grows to 102 (204 bytes).
		int alignedWidth = width;
		int bytesPerPixel = BitmapUtils.bytesPerPixel(config);
		// widen until a row is a multiple of 4 bytes
		if (bytesPerPixel > 0 && bytesPerPixel != 4) {
			for (; (bytesPerPixel * alignedWidth) % 4 != 0; alignedWidth++) { }
		}
		int l = 0;
		while (l < bitmaps.size()) {
			Bitmap candidate = (Bitmap) bitmaps.get(l);
			if (candidate.getWidth() == alignedWidth && candidate.getHeight() >= height && candidate.getConfig() == config
					&& (bitmap == null || candidate.getHeight() < bitmap.getHeight())) {
				index = l;
				bitmap = candidate;
			}
			l++;
		}
		if (bitmap != null) {
			// Removing by index takes out exactly the chosen entry, so the caller owns it until it
			// is recycled back.
			bitmaps.remove(index);
		} else {
			int allocHeight = height;
			if (stride > 0) {
				// The height is rounded up to a multiple of stride; for example, height 100 with
				// stride 64 gives (163 / 64) * 64 = 128. A stride of 0 or less keeps the exact
				// height.
				allocHeight = (height + stride - 1) / stride * stride;
			}
			bitmap = Bitmap.createBitmap(alignedWidth, allocHeight, config);
		}
		return bitmap;
	}

	public void recycleBitmap(Bitmap bitmap) {
		// When the pool is full, the oldest entry at index 0 is recycled and dropped before the
		// new bitmap is added.
		if (bitmaps.size() == maxSize) {
			((Bitmap)bitmaps.get(0)).recycle();
			bitmaps.remove(0);
		}
		bitmaps.add(bitmap);
	}

	public void clear() {
		for (int i = 0; i < bitmaps.size(); i++) {
			((Bitmap)bitmaps.get(i)).recycle();
		}
		bitmaps.clear();
	}
}
