/*
 * ColorDrawable that paints only a sliding block of its color, placed by the drawable's level.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;

public class ProgressFillDrawable extends ColorDrawable {
    private final Rect clipRect = new Rect();
    public ProgressFillDrawable(int color) {
        super(color);
    }

    // Draws a block one eighth of the width, moved from left to right by the level.
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width() / 8;
        int height = bounds.height();
        // The level runs from 0 to 10000: with an 800-pixel width the block is 100 wide, and level
        // 5000 gives an offset of 700 * 5000 / 10000 = 350.
        int xOffset = ((bounds.width() - width) * getLevel()) / 10000;
        int gravity = 3;
        Gravity.apply(gravity, width, height, bounds, xOffset, 0, clipRect);
        // Nothing is drawn when the bounds are under 8 pixels wide, which makes the block width 0,
        // or have no height.
        if(width > 0 && height > 0)
        {
            canvas.save();
            canvas.clipRect(clipRect);
            super.draw(canvas);
            canvas.restore();
        }
    }
}
