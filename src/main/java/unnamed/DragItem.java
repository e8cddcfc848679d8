/*
 * Snapshot of a view's pixels that is drawn in place of the view during a drag. The bitmap is made
 * once in the constructor, so later changes to the view are not seen. applyEffect changes only the
 * shared paint's colour filter, which both draw methods use.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;

/**
 * Picture of a dragged view, taken when the drag starts, with the point where it was grabbed.
 */
public class DragItem {
    private final Bitmap bitmap;
    private final int grabX;
    private final int grabY;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public DragItem(View view, int grabX, int grabY) {
        // At least 1x1, because Bitmap.createBitmap rejects a zero width or height, which a view
        // that has not been laid out would give.
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        this.grabX = grabX;
        this.grabY = grabY;
    }

    public void applyEffect(DragEffect effect) {
        // SRC_ATOP tints only the pixels the item already has and leaves transparent ones clear;
        // NORMAL removes the filter.
        paint.setColorFilter(effect.tint == 0 ? null
                : new PorterDuffColorFilter(effect.tint, PorterDuff.Mode.SRC_ATOP));
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * Size of the picture and the grab point within it.
     */
    public void measure(Point size, Point offset) {
        size.set(bitmap.getWidth(), bitmap.getHeight());
        offset.set(grabX, grabY);
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }

    /**
     * Draws through the matrix with the given alpha (0 to 255).
     */
    public void drawTransformed(Canvas canvas, Matrix matrix, float alpha) {
        // A copy, so the alpha affects this draw only and draw() keeps full opacity; the copy
        // keeps the colour filter.
        Paint p = new Paint(paint);
        // The cast truncates, so 127.9 gives 127.
        p.setAlpha((int) alpha);
        canvas.drawBitmap(bitmap, matrix, p);
    }
}
