/*
 * Holds the data behind a glyph drawable: text, size, scale, colour, padding, plus the paint and
 * measured bounds derived from them. Drawables made by newDrawable share one instance, including
 * its rtl flag and paint. A drawable's mutate makes its own copy through the copy constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

class GlyphState extends Drawable.ConstantState {
    public final String text;
    public final float scale;
    public final int color;
    public final boolean stateful;

    public float textSize;

    public final TextPaint paint = new TextPaint();
    public final Rect textBounds = new Rect();

    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;

    public boolean rtl;

    GlyphState(String text, float textSize, float scale, int color, boolean stateful,
               int paddingStart, int paddingTop, int paddingEnd, int paddingBottom) {
        this.text = text;
        this.textSize = textSize;
        this.scale = scale;
        this.color = color;
        this.stateful = stateful;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        // Sets up the paint and measures textBounds, which drawing and the intrinsic size depend
        // on.
        updatePaint();
    }

    GlyphState(GlyphState other) {
        this(other.text, other.textSize, other.scale, other.color, other.stateful,
                other.paddingStart, other.paddingTop, other.paddingEnd, other.paddingBottom);
        rtl = other.rtl;
        // After the paint is rebuilt, it is overwritten with the source paint, so alpha and colour
        // filter set on the original carry over.
        paint.set(other.paint);
    }

    private void updatePaint() {
        paint.setTypeface(GlyphDrawable.typeface);
        paint.setTextSize(this.textSize * 1.425f);
        paint.setAntiAlias(true);
        paint.setColor(color);

        paint.getTextBounds(text, 0, text.length(), textBounds);
    }

    @Override
    public Drawable newDrawable() {
        // Returns a drawable that shares this state rather than a copy.
        return new GlyphDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }

    public boolean setTextSize(int textSize) {
        // The int is compared with the float size. On a change the paint and bounds are rebuilt,
        // and true tells the caller to resize.
        if (this.textSize != textSize) {
            this.textSize = textSize;
            updatePaint();
            return true;
        } else {
            return false;
        }
    }
}
