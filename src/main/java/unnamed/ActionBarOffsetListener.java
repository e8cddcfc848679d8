/*
 * Works in the action bar's own coordinates. The button's location relative to the bar is combined
 * with the size difference between button and glow. The glow is then shifted by the delta from
 * where it sits now, not placed absolutely.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;

import com.opera.android.ActionBar;

/**
 * Centers the action bar's tab glow on the tab count button when the animation starts and hides
 * the glow when it ends.
 */
public class ActionBarOffsetListener implements Animation.AnimationListener {
    final ActionBar actionBar;

    public ActionBarOffsetListener(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        View tabCountButton = actionBar.findViewById(R.id.tab_count_button);
        Point offset = ViewUtils.getLocationIn(tabCountButton, actionBar);
        int currentLeft = ActionBar.getTabGlow(actionBar).getLeft();
        int currentTop = ActionBar.getTabGlow(actionBar).getTop();
        // Centering example: a button at x=100 with width 48 and a glow of width 32 gives 100 +
        // (48-32)/2 = 108. Integer division drops a half pixel when the difference is odd.
        int newLeft =
                offset.x + (tabCountButton.getWidth() - ActionBar.getTabGlow(actionBar).getWidth()) / 2;
        int newTop =
                offset.y + (tabCountButton.getHeight() - ActionBar.getTabGlow(actionBar).getHeight()) / 2;
        // offsetLeftAndRight and offsetTopAndBottom move by a delta, which is why the current
        // position is subtracted. A repeated start with no layout change yields a zero shift.
        ActionBar.getTabGlow(actionBar).offsetLeftAndRight(newLeft - currentLeft);
        ActionBar.getTabGlow(actionBar).offsetTopAndBottom(newTop - currentTop);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        actionBar.hideTabGlow();
    }
}
