/*
 * Animation listener that sets the action bar's tab glow to INVISIBLE when the animation ends.
 * Start and repeat do nothing.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.ActionBar;

/**
 * Hides the action bar's tab glow when its fade-out ends.
 */
public class TabGlowHideListener implements Animation.AnimationListener {
    final ActionBar actionBar;

    public TabGlowHideListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the glow's layout space, so hiding it does not move the views around it.
        ActionBar.getTabGlow(actionBar).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
