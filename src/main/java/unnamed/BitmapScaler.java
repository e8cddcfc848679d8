/*
 * Fits a native Skia bitmap into an Android bitmap of fixed size. An exact size match is copied,
 * and a near aspect match is scaled. Otherwise a landscape target gets a top-left crop before
 * scaling, and a portrait or square target gets a full-width scale of the top of the image, with
 * the space below filled in a colour sampled from the source's bottom rows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.opera.android.op.OpSkiaUtils;
import com.opera.android.op.SkBitmap;

public class BitmapScaler extends BitmapFactoryHelper {
	/**
	 * Cross-multiplies so the check needs no integer division: 1000x600 against 500x300 gives
	 * 300000 on both sides, a relative difference of 0, which is under the 1% tolerance.
	 */
	private static boolean aspectMatches(int width, int height, int targetWidth, int targetHeight) {
		float widthRatio = (float) width * targetHeight;
		float heightRatio = (float) targetWidth * height;
		boolean match = Math.abs(1 - widthRatio / heightRatio) < 0.01f;
		return match;
	}

	public static boolean scaleInto(SkBitmap src, Bitmap dest) {
		boolean result = false;

		int width = src.width();
		int height = src.height();

		int targetWidth = dest.getWidth();
		int targetHeight = dest.getHeight();

		if (width == targetWidth && height == targetHeight) {
			OpSkiaUtils.CopyToJavaBitmap(src, dest);
			result = true;
		} else {
			// A square target counts as not landscape, so when its aspect differs it takes the
			// letterbox path.
			boolean landscape = targetWidth > targetHeight;

			boolean match = aspectMatches(width, height, targetWidth, targetHeight);
			if (match) {
				result = OpSkiaUtils.Scale(src, dest);
			} else if (landscape) {
				result = cropAndScale(src, dest);
			} else {
				result = scaleWithLetterbox(src, dest);
			}
		}

		return result;
	}

	private static boolean cropAndScale(SkBitmap src, Bitmap dest) {
		SkBitmap cropped = null;

		int width = src.width();
		int height = src.height();
		int targetWidth = dest.getWidth();
		int targetHeight = dest.getHeight();

		// Keeps the full width and takes the top rows in the target's aspect; width 1000 into
		// 500x300 crops 600 rows. If the source has too few rows, keeps the full height and
		// takes the left columns in the target's aspect instead.
		int cropWidth = width;
		int cropHeight = width == targetWidth ? targetHeight : width * targetHeight / targetWidth;
		if (cropHeight > height) {
			// Example: a 1000x400 source into 500x300 first asks for 600 rows, more than the 400
			// it has, so it keeps all 400 rows and takes 400*500/300 = 666 columns (integer
			// division).
			cropWidth = height * targetWidth / targetHeight;
			cropHeight = height;
		}

		cropped = OpSkiaUtils.Crop(src, 0, 0, cropWidth, cropHeight);
		// A failed crop returns false and leaves dest untouched.
		if (cropped == null) {
			return false;
		} else if (cropped.width() == targetWidth && cropped.height() == targetHeight) {
			OpSkiaUtils.CopyToJavaBitmap(cropped, dest);
			return true;
		}
		return OpSkiaUtils.Scale(cropped, dest);
	}

	private static boolean scaleWithLetterbox(SkBitmap src, Bitmap dest) {
		SkBitmap working = src;

		int width = src.width();
		int bottom = src.height();

		int targetWidth = dest.getWidth();
		int targetHeight = dest.getHeight();

		// lowermost rows
		int scanline = bottom * 9 / 10;

		// Samples the colour from the bottom tenth of rows: with height 800, scanline is 720 and
		// rows 720 to 799 are read.
		int fill = OpSkiaUtils.HistogramColor(src, 0, scanline, width, bottom - scanline);

		// The source height after scaling it to the target width. For example, 400x400 into
		// 200x300 gives 200, leaving rows 200 to 299 for the fill.
		int height = width == targetWidth ? bottom : targetWidth * bottom / width;

		boolean overFlow = height > targetHeight;

		if (overFlow) {
			// Overflow example: 400x1000 into 200x300 scales to 500 rows, more than 300, so the
			// top floor(300/200*400) = 600 source rows are cropped, and they scale to 600*200/400
			// = 300, exactly the target height.
			height = (int) Math.floor((float) targetHeight / targetWidth * width);
			working = OpSkiaUtils.Crop(src, 0, 0, width, height);

			height = height * targetWidth / width;

			assert height == targetHeight;
		}

		// Draws only into the top band, and the fill and fade are skipped when drawing fails.
		boolean success = OpSkiaUtils.DrawScaled(working, dest, 0, 0, targetWidth, height);
		if (success) {
			Canvas canvas = new Canvas();
			canvas.setBitmap(dest);

			Paint paint = new Paint();
			// Filtering, dithering and anti-aliasing are off, so the band below the image is one
			// flat colour with hard edges.
			paint.setAntiAlias(false);
			paint.setDither(false);
			paint.setFilterBitmap(false);
			paint.setColor(fill);
			paint.setStyle(Paint.Style.FILL);

			canvas.drawRect(0, height, targetWidth, targetHeight, paint);

			// The first colour is the fill with its alpha bits cleared, so the gradient runs from
			// fully transparent at the top to the opaque fill at the bottom.
			int[] colors = { 0xffffff & fill, fill };

			GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);

			// The fade covers the lowest fifth of the drawn image: with height 200 it spans rows
			// 160 to 200, blending the image into the fill band below.
			Rect bounds = new Rect(0, height * 8 / 10, targetWidth, height);
			drawable.setBounds(bounds);

			drawable.draw(canvas);
		}

		return success;
	}
}
