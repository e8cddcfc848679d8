/*
 * Describes a tab delete or switch animation driven by an AnimationSource. The offset grows to 40
 * along an accelerate-decelerate curve and is negated when reverse is set. The alpha fades in when
 * forward is set and fades out otherwise.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

public class TabDeleteAnimation {
    public final int startIndex;
    public final int endIndex;
    public final boolean forward;
    public final boolean reverse;
    private final AnimationSource state;

    final private static AccelerateDecelerateInterpolator interpolator =
            new AccelerateDecelerateInterpolator();

    private float getProgress() {
        return state.getProgress();
    }

    public float getOffset() {
        // At progress 0.5, the accelerate-decelerate curve also gives 0.5, so the offset is 20, or
        // -20 when reverse is set.
        final float offset = 40.0f * interpolate(getProgress());
        return reverse ? -offset : offset;
    }

    public int getAlpha() {
        // Progress 0.4 gives 102. A forward animation returns 102, and any other returns 153.
        final int progress = (int)(255f * getProgress());
        return forward ? progress : 255 - progress;
    }

    public boolean isDone() {
        return state.isFinished();
    }

    public static float interpolate(final float value) {
        return interpolator.getInterpolation(value);
    }

    public TabDeleteAnimation(final int index, final AnimationSource _state) {
        // The single-index form has no end index (-1). It fades in and moves in the negative
        // direction.
        this(index, -1, _state, true, true);
    }

    public TabDeleteAnimation(final int tabIndex, final int endIndex, final AnimationSource _state, final boolean reverse) {
        this(tabIndex, endIndex, _state, false, reverse);
    }

    private TabDeleteAnimation(final int _startIndex, final int _endIndex, final AnimationSource _state, final boolean _forward, final boolean _reverse) {
        super();
        this.forward = _forward;
        this.state = _state;
        this.startIndex = _startIndex;
        this.endIndex = _endIndex;
        this.reverse = _reverse;
    }
}
