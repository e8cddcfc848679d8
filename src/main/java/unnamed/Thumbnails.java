/*
 * Renders thumbnails into new ARGB_8888 bitmaps. renderThumbnail lets a Painter fill the canvas,
 * or paints it white when the painter is null, and then strokes a faint outline. scaleBitmap and
 * drawCentered each supply the painter for their case.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class Thumbnails {
	private static Bitmap renderThumbnail(Painter painter, int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		if (painter != null) {
			// Filtering smooths the source bitmap when it is scaled to the thumbnail size.
			paint.setFilterBitmap(true);
			painter.paint(canvas, paint);
		} else {
			canvas.drawRGB(255, 255, 255);
		}
		paint.setStyle(android.graphics.Paint.Style.STROKE);
		paint.setColor(0x33000000);
		// The right and bottom edges use width - 1 and height - 1, so the outline lands on the
		// last pixel column and row instead of outside the bitmap.
		canvas.drawRect(0.0F, 0.0F, width - 1, height - 1, paint);
		return bitmap;
	}

	public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
		return renderThumbnail(new BitmapPainter(source, width, height), width, height);
	}

	public static Bitmap drawCentered(Drawable icon, int size, int padding) {
		// padding serves both as the bitmap height and as the painter's vertical extent, so the
		// icon is centered in a size-by-padding bitmap.
		return renderThumbnail(new DrawablePainter(size, icon, padding), size, padding);
	}
}
