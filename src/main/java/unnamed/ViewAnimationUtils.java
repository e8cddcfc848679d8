/*
 * Static helpers that pick the starting scale and alpha for show and hide animations, reset a
 * view's scale and alpha afterwards, convert an opacity to a paint alpha, and run a height-grow
 * animation. The *From methods read the view's visibility: a visible view reports its current
 * value, so an interrupted animation carries on from where it stopped.
 */
package unnamed;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

/**
 * Start values and clean-up for the view animations: a shown view animates on from where it is,
 * a hidden one from the given start.
 */
public class ViewAnimationUtils {

    public static float scaleXFrom(View view, float startScale) {
        // Example: a visible view caught at scale 0.6 returns 0.6; an INVISIBLE or GONE view
        // returns startScale.
        return view.getVisibility() == View.VISIBLE ? ViewHelper.getScaleX(view) : startScale;
    }

    public static float scaleYFrom(View view, float startScale) {
        return view.getVisibility() == View.VISIBLE ? ViewHelper.getScaleY(view) : startScale;
    }

    public static float alphaFrom(View view) {
        // A hidden view always fades in from fully transparent.
        return view.getVisibility() == View.VISIBLE ? ViewHelper.getAlpha(view) : 0.0f;
    }

    /**
     * A hidden view gets its normal scale back, so it shows unscaled next time.
     */
    public static void resetAfterHide(View view) {
        ViewHelper.setScaleX(view, 1.0f);
        ViewHelper.setScaleY(view, 1.0f);
    }

    public static void clearAnimationState(View view) {
        // Alpha goes back to opaque first, and then resetAfterHide restores both scales to 1.
        ViewHelper.setAlpha(view, 1.0f);
        resetAfterHide(view);
    }

    /** A 0..1 opacity as a 0..255 paint alpha. */
    public static int toAlpha(float opacity) {
        // The cast truncates: 0.5 gives 127.5, which becomes 127; 1.0 gives 255.
        return (int) (opacity * 255.0f);
    }

    /** Grows the view from no height to its measured height; the listener hears the start and the end. */
    public static void animateHeight(final View view, final SizeListener listener) {
        // UNSPECIFIED in both directions measures the view's natural height with no parent limits;
        // that height is the animation's end value.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int height = view.getMeasuredHeight();
        ValueAnimator animator = ValueAnimator.ofInt(0, height);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the animated int into the layout params, so the view must
                // already have layout params. requestLayout is what makes the new height take
                // effect. When the animation ends, the height stays fixed at the measured value.
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // listener must be non-null. Both callbacks receive the final target height, not
                // the current frame's height.
                listener.onShowing(animation, height);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onHeightChanged(animation, height);
            }
        });
        animator.start();
    }
}
