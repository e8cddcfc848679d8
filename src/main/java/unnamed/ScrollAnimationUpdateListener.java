/*
 * Applies each animated integer from the pull-to-refresh ValueAnimator as the owner's vertical
 * scroll position, then invalidates so the view redraws every frame.
 */
package unnamed;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class ScrollAnimationUpdateListener implements AnimatorUpdateListener {
    final PullRefreshView owner;

    ScrollAnimationUpdateListener(PullRefreshView pullRefreshView) {
        this.owner = pullRefreshView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.owner.scrollTo(0, ((Integer) valueAnimator.getAnimatedValue()).intValue());
        this.owner.invalidate();
    }
}
