/*
 * Keeps a fixed record of one navigation gesture: the target URL, whether it concerns the current
 * tab, two scaling flags, whether to draw it, a paint and the region's rectangle. All fields are
 * set once in the constructor. buildPixels turns the paint into a column of pixels sized by its
 * argument.
 */
package unnamed;

import android.graphics.Paint;

import java.util.Arrays;

/**
 * A navigation gesture the engine started on a page region, kept until it is committed.
 */
class PendingNavigation {
    final String url;
    final boolean isCurrentTab;
    final boolean useScaledPositions;
    final boolean useScaledSizes;
    final boolean renderGesture;
    final Paint paint;
    final int x;
    final int y;
    final int width;
    final int height;

    PendingNavigation(String url, boolean isCurrentTab, boolean useScaledPositions, boolean useScaledSizes,
                      boolean renderGesture, Paint paint, int x, int y, int width, int height) {
        this.url = url;
        this.isCurrentTab = isCurrentTab;
        this.useScaledPositions = useScaledPositions;
        this.useScaledSizes = useScaledSizes;
        this.renderGesture = renderGesture;
        this.paint = paint;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * The highlight over the region: one column of the paint's colour, stretched across the width
     * (guess); none when the gesture is not drawn.
     */
    int[] buildPixels(int height) {
        // Returns null when drawing is off, no paint is set, or the requested height is zero or
        // negative, so callers must handle a null array. The parameter height shadows the field,
        // and the stored height is not read here.
        if (!renderGesture || paint == null || height <= 0) {
            return null;
        }
        // Every entry gets the same colour; a height of 3 gives three copies of paint.getColor().
        int[] pixels = new int[height];
        Arrays.fill(pixels, paint.getColor());
        return pixels;
    }
}
