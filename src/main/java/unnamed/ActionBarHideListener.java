/*
 * Animation listener that makes the given view INVISIBLE at the end of the animation when
 * hideOnEnd is false; start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.ActionBar;

public class ActionBarHideListener implements Animation.AnimationListener {
    final ActionBar actionBar;
    final boolean hideOnEnd;
    final View view;

    public ActionBarHideListener(ActionBar actionBar, boolean hideOnEnd, View view) {
        this.actionBar = actionBar;
        this.hideOnEnd = hideOnEnd;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With true, visibility is left as it was, so the view stays as the animation left it.
        if (!hideOnEnd) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
