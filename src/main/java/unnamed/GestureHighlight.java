/*
 * startGesture arms the highlight and drops old pixels, updateGesture stores the latest region and
 * invalidates the view, and commit disarms and invalidates again. draw paints only while armed and
 * holding pixels, and the Paint passed to startGesture is not used.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * The feedback of a navigation gesture: the page region the engine starts a navigation from is
 * drawn over the page, row by row in the given colours, until the gesture is committed.
 */
class GestureHighlight implements GestureCallback {
    private final View view;
    private final Paint paint = new Paint();
    private boolean shown;
    private int x;
    private int y;
    private int width;
    private int[] pixels;

    GestureHighlight(View view) {
        this.view = view;
    }

    @Override
    public void startGesture(String url, boolean isCurrentTab, boolean useScaledPositions, boolean useScaledSizes, Paint paint, boolean renderGesture) {
        shown = true;
        pixels = null;
    }

    @Override
    public void updateGesture(int x, int y, int width, int height, int[] pixels) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.pixels = pixels;
        view.invalidate();
    }

    @Override
    public boolean isReady() {
        return shown;
    }

    @Override
    public void commit(GestureAction action) {
        shown = false;
        pixels = null;
        view.invalidate();
    }

    void draw(Canvas canvas) {
        // Between the start and the first update pixels is null, so nothing is drawn yet.
        if (!shown || pixels == null) return;
        for (int row = 0; row < pixels.length; row++) {
            paint.setColor(pixels[row]);
            // Entry i is the colour of a one-pixel band at y+i, width pixels wide, so the row
            // count comes from the array and height is not stored.
            canvas.drawRect(x, y + row, x + width, y + row + 1, paint);
        }
    }
}
