/*
 * Finishes a top-bar slide animation. When the animation ends, it either hides the top bar or
 * commits the new top margin to the bottom bar and moves the viewport. It then runs the optional
 * end action, clears the top bar's view animation and drops the stored slide animator. Start,
 * repeat and cancel do nothing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.opera.android.ActionBar;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

public class ActionBarLayoutCallback implements AnimatorListener {
    final ActionBar actionBar;
    final boolean show;
    final LinearLayout.LayoutParams layoutParams;
    final int topMargin;
    final Runnable endAction;

    public ActionBarLayoutCallback(ActionBar actionBar, boolean show, LinearLayout.LayoutParams layoutParams, int topMargin, Runnable endAction) {
        this.actionBar = actionBar;
        this.show = show;
        this.layoutParams = layoutParams;
        this.topMargin = topMargin;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!show) {
            ActionBar.getTopBar(actionBar).setVisibility(View.INVISIBLE);
        } else {
            // The margin is written into the params and reapplied through setLayoutParams, so the
            // bottom bar lays itself out again.
            layoutParams.topMargin = topMargin;
            ActionBar.getBottomBar(actionBar).setLayoutParams(layoutParams);
            // The viewport offset is the bar height plus the margin; for example, 56 + 10 gives
            // 66.
            ActionBar.setViewportOffset(actionBar,
                    ActionBar.getActionBarHeight(actionBar) + topMargin);
        }
        if (endAction != null) {
            endAction.run();
        }
        ActionBar.getTopBar(actionBar).clearAnimation();
        // The stored slide animator is cleared last, after the end action has already run.
        ActionBar.setSlideAnimation(actionBar, (MarginAnimator) null);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
