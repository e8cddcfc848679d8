/*
 * A drawing step that Thumbnails hands a canvas and a paint to fill in a thumbnail's content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

interface Painter {
	public abstract void paint(Canvas canvas, Paint paint);
}
