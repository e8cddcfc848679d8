/*
 * Keeps a fixed number of tinted drawables for one view, tinting each through a shared TintState
 * with the view's current drawable state. It invalidates the view when it is reset or when the
 * tint changes for the view's states.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableHolder {
    public static final String TAG = DrawableHolder.class.getSimpleName();

    private final View view;
    private final TintState state;
    private final Drawable[] drawables;

    private DrawableHolder(View view, int count) {
        this.view = view;
        state = new TintState();
        drawables = new Drawable[count];
    }

    /**
     * The second argument becomes the number of drawable slots.
     */
    public static DrawableHolder create(View view, int index) {
        return new DrawableHolder(view, index);
    }

    public void setFromTypedArray(TypedArray a, int index) {
        state.load(a, index);
    }

    public void clearDrawables() {
        for (int i = 0; i < drawables.length; ++i) {
            drawables[i] = null;
        }
    }

    /**
     * Meant for a holder with a single slot. A null value is ignored, so the previous drawable
     * stays.
     */
    public void setDrawable(Drawable value) {
        assert (drawables.length == 1);
        if (value != null)
            setDrawableAt(view.getDrawableState(), 0, value);
    }

    /**
     * Entry i goes into slot i, so value must not be longer than the slot count. Null entries keep
     * their slot's old content.
     */
    public void setDrawables(Drawable[] value) {
        final int[] states = view.getDrawableState();
        for (int i = 0; i < value.length; ++i) {
            Drawable drawable = value[i];
            if (drawable != null)
                setDrawableAt(states, i, drawable);
        }
    }

    private void setDrawableAt(int[] states, int index, Drawable value) {
        // applyTint receives the slot's previous drawable along with the new one, and its result
        // replaces the slot.
        drawables[index] = state.applyTint(states, value, drawables[index]);
    }

    public void reset() {
        state.reset();
        clearDrawables();

        view.invalidate();
    }

    public void refresh() {
        // Redraws only when the tint state reports a change for the view's current states.
        if (state.changedForState(view.getDrawableState())) {
            view.invalidate();
        }
    }
}
