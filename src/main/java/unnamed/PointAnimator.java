/*
 * Animates each visible row from a point back to its laid-out position. The row is first offset so
 * its centre sits on the target, and then its translation eases to zero over the grid duration.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.List;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

final class PointAnimator extends BookmarkAnimator {

    private final int targetX;
    private final int targetY;

    PointAnimator(List items, BookmarksListView listView, int targetX, int targetY) {
        super(items, listView);
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    protected void animateView(FrameLayout layout, Runnable endAction) {
        layout.setVisibility(View.VISIBLE);
        // Subtracting half the size turns the target centre into a top-left corner. Example:
        // target (200, 400) with a 100×60 row gives (150, 370).
        moveTo(layout, targetX - layout.getWidth() / 2, targetY - layout.getHeight() / 2,
            new PointAnimationListener(this, endAction));
    }

    private void moveTo(FrameLayout frameLayout, int x, int y,
        AnimatorListenerAdapter animatorListenerAdapter) {
        int layoutX = frameLayout.getLeft();
        int layoutY = frameLayout.getTop();
        frameLayout.setVisibility(View.VISIBLE);
        // Translation is relative to the layout position, so subtracting left and top places the
        // row at the given parent coordinates before it slides home.
        ViewHelper.setTranslationX(frameLayout, x - layoutX);
        ViewHelper.setTranslationY(frameLayout, y - layoutY);
        ViewPropertyAnimator.animate(frameLayout)
            .setInterpolator(Interpolators.accelerateDecelerate)
            .translationX(0.0F)
            .translationY(0.0F)
            .setDuration(listView.getResources().getInteger(DimenResources.grid_item_anim_duration))
            .setListener(animatorListenerAdapter);
    }
}
