/*
 * An animation listener that holds the bar and its glow view; only the end callback acts.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.opera.android.BottomNavigationBar;

/**
 * Hides the bottom navigation bar's tab glow when its animation ends.
 */
public class BottomNavigationHost implements Animation.AnimationListener {
    final BottomNavigationBar bar;
    final View tabGlow;

    public BottomNavigationHost(BottomNavigationBar bar, View tabGlow) {
        this.bar = bar;
        this.tabGlow = tabGlow;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the glow's space in layout, so the bar's contents do not shift when the
        // glow disappears.
        tabGlow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
