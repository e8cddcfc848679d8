/*
 * A Painter that stretches a whole bitmap into a width-by-height rectangle at the canvas origin,
 * as used by Thumbnails.scaleBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

final class BitmapPainter implements Painter {
	final Bitmap bitmap;
	final int width;
	final int height;

	BitmapPainter(Bitmap bmp, int w, int h) {
		bitmap = bmp;
		width = w;
		height = h;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// A null source rectangle draws the entire bitmap, scaled to fill the destination.
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, height), paint);
	}
}
