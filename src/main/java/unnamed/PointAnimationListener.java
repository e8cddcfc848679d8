/*
 * Runs the countdown's end action when a row's point animation finishes.
 */
package unnamed;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class PointAnimationListener extends AnimatorListenerAdapter {
    final PointAnimator owner;
    final Runnable endAction;

    PointAnimationListener(PointAnimator animator, Runnable endAction) {
        this.owner = animator;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        endAction.run();
    }
}
