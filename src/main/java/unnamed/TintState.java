/*
 * Holds a tint color list read from attributes and applies it to a drawable as a multiply color
 * filter for the current drawable state. applyTint rebuilds the filter only when the state's color
 * changes, and it reapplies the filter when the background differs from the one passed as already
 * tinted.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

class TintState {
    private ColorStateList tint;
    private int lastColor = -1;
    private ColorFilter colorFilter;

    void load(TypedArray attrs, int attrIndex) {
        reset();
        tint = readColorStateList(attrs, attrIndex);
    }

    int getColorForState(int[] drawableState) {
        // -1 is returned when there is no tint list or the state has no color, and
        // createColorFilter turns -1 into no filter.
        return tint != null ? tint.getColorForState(drawableState, -1) : -1;
    }

    boolean changedForState(int[] drawableState) {
        return lastColor != getColorForState(drawableState);
    }

    void reset() {
        lastColor = 0;
    }

    Drawable applyTint(int[] drawableState, Drawable background, Drawable oldColorBackground) {
        if (tint != null) {
            assert !(background instanceof GradientDrawable);

            int color = getColorForState(drawableState);
            if (color != lastColor) {
                lastColor = color;
                colorFilter = createColorFilter(color);
                // Forgetting the old background forces the new filter on, even when the same
                // drawable object is passed again.
                oldColorBackground = null;
            }

            if (background != oldColorBackground) {
                // mutate keeps the filter from spreading to other drawables that share the same
                // state.
                background.mutate();
                background.setColorFilter(colorFilter);
            }
        }
        return background;
    }

    static ColorStateList readColorStateList(TypedArray attrs, int attrIndex) {
        return attrs.getColorStateList(attrIndex);
    }

    static ColorFilter createColorFilter(int color) {
        return color != -1 ? new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY) : null;
    }
}
