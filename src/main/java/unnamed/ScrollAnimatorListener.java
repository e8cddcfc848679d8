/*
 * Finishes a pull-to-refresh scroll animation: a normal end returns the controller to IDLE, and a
 * cancel drops the controller's loadingHelper reference.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class ScrollAnimatorListener extends AnimatorListenerAdapter {
    final PullRefreshView owner;

    ScrollAnimatorListener(PullRefreshView pullRefreshView) {
        this.owner = pullRefreshView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.owner.newsView.refreshState = RefreshState.IDLE;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.owner.newsView.loadingHelper = null;
    }
}
