/*
 * Animator update callback that copies the animation's current value into a drawable's level, so a
 * ValueAnimator can drive a level-based drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.opera.android.custom_views.PullRefresh;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

public class DrawableLevelListener implements AnimatorUpdateListener {

    final PullRefresh refresh;
    final Drawable drawable;

    public DrawableLevelListener(PullRefresh refresh, Drawable drawable) {
        this.refresh = refresh;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animatedUpdate) {
        // The cast needs an integer-valued animator, such as one from ValueAnimator.ofInt; a Float
        // value would throw ClassCastException here.
        drawable.setLevel((Integer) animatedUpdate.getAnimatedValue());
    }
}
