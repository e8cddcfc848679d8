/*
 * End-of-animation listener for the tab bar's private mode button.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.TabBar;

/**
 * When the private mode button has blinked, it stays shown only while private tabs exist.
 */
public class BlinkListener implements Animation.AnimationListener {
    final TabBar tabBar;
    final View view;

    public BlinkListener(TabBar tabBar, View view) {
        this.tabBar = tabBar;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The private tab list is read when the blink ends, so tabs closed during the animation
        // count. An empty list gives GONE, any other list gives VISIBLE.
        view.setVisibility(TabBar.getPrivateTabs(tabBar).isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
