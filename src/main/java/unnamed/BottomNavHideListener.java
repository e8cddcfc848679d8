/*
 * Runs at the end of a bottom-bar slide animation. It re-enables the given view and sets the
 * exit-fullscreen button's enabled state. It then either keeps the bar, recomputing tab height, or
 * sets the bar to GONE and gives the exit button the requested visibility. Finally it resets the
 * bottom margin, posts an END transition, requests layout and drops the stored slide animation.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.opera.android.BottomNavigationBar;

public class BottomNavHideListener implements Animation.AnimationListener {
    final BottomNavigationBar bottomNav;
    final View view;
    final boolean enabledAfter;
    final boolean keepVisible;
    final int visibilityAfter;
    final LinearLayout.LayoutParams layoutParams;

    public BottomNavHideListener(BottomNavigationBar bottomNav, View view, boolean enabled, boolean visible, int visibilityAfter, LinearLayout.LayoutParams layoutParams) {
        this.bottomNav = bottomNav;
        this.view = view;
        this.enabledAfter = enabled;
        this.keepVisible = visible;
        this.visibilityAfter = visibilityAfter;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setEnabled(true);
        // The exit-fullscreen button is used without a null check here, so it must exist whenever
        // this animation ends.
        BottomNavigationBar.getExitFullscreenButton(bottomNav).setEnabled(enabledAfter);
        if (keepVisible) {
            bottomNav.updateTabHeight();
        } else {
            bottomNav.setVisibility(View.GONE);
            BottomNavigationBar.getExitFullscreenButton(bottomNav).setVisibility(visibilityAfter);
        }
        bottomNav.clearAnimation();
        // The margin is zeroed here but takes effect only with requestLayout below, after the END
        // event has been posted.
        layoutParams.bottomMargin = 0;
        // The event carries keepVisible, whether the bar can show and its total height, so
        // listeners can size their content for the final state.
        EventBus.post(new TransitionSpec(keepVisible, bottomNav.canShow(),
                BottomNavigationBar.computeTotalHeight(bottomNav), TransitionPhase.END));
        bottomNav.requestLayout();
        BottomNavigationBar.assignSlideAnimation(bottomNav, (Animation) null);
    }
}
