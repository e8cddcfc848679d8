/*
 * A clickable overlay page view that fills itself black and draws an optional bitmap centered,
 * clamped to the top-left edge when the bitmap is larger than the view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

class PlaceholderView extends View {

	private final Bitmap image;
	private final String label;

	PlaceholderView(Context context, Bitmap bitmap, String label) {
		super(context);
		image = bitmap;
		this.label = label;
		setClickable(true);
	}

	protected void onDraw(final Canvas canvas) {
		canvas.drawRect(0.0f, 0.0f, getWidth(), getHeight(), FeedPagerAdapter.blackPaint);
		if (image != null) {
			canvas.drawBitmap(image, Math.max(0.0f, (getWidth() - image.getWidth()) / 2.0f),
					Math.max(0.0f, (getHeight() - image.getHeight()) / 2.0f), FeedPagerAdapter.bitmapPaint);
		}
	}
}
