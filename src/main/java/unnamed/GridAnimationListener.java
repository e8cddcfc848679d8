/*
 * When a row's grid shift ends, clears both translations before running the end action. The row
 * then sits at its layout position when the countdown's listener updates the model.
 */
package unnamed;

import android.widget.FrameLayout;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

class GridAnimationListener extends AnimatorListenerAdapter {

    final GridAnimator owner;
    final FrameLayout layout;
    final Runnable endAction;

    GridAnimationListener(GridAnimator animator, FrameLayout layout, Runnable endAction) {
        this.owner = animator;
        this.layout = layout;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewHelper.setTranslationX(layout, 0.0F);
        ViewHelper.setTranslationY(layout, 0.0F);
        endAction.run();
    }
}
