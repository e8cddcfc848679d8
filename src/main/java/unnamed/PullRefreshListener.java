/*
 * Animator listener that clears the PullRefresh's stored animator through its static setAnimator
 * when the animation ends or is cancelled. Start and repeat are ignored.
 */
package unnamed;

import com.opera.android.custom_views.PullRefresh;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

public class PullRefreshListener implements AnimatorListener {
    final PullRefresh refresh;

    public PullRefreshListener(PullRefresh refresh) {
        this.refresh = refresh;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }


    @Override
    public void onAnimationEnd(Animator animator) {
        PullRefresh.setAnimator(refresh, null);
    }


    @Override
    public void onAnimationCancel(Animator animator) {
        PullRefresh.setAnimator(refresh, null);
    }
}
