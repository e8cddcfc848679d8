/*
 * Painter that draws a drawable at its current bounds, shifted so that its intrinsic size is
 * centered in a size-wide, padding-tall area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

final class DrawablePainter implements Painter {
	final int size;
	final Drawable drawable;
	final int padding;

	DrawablePainter(int s, Drawable d, int p) {
		size = s;
		drawable = d;
		padding = p;
	}

	@Override
	public void paint(Canvas canvas, Paint paint) {
		// save and restore keep the translation from affecting later drawing on the same canvas,
		// such as the thumbnail border.
		canvas.save();
		// The shift uses integer halves; for example, size 100 and intrinsic width 48 shift right
		// by 26 pixels.
		canvas.translate((size - drawable.getIntrinsicWidth()) / 2, (padding - drawable.getIntrinsicHeight()) / 2);
		drawable.draw(canvas);
		canvas.restore();
	}
}
