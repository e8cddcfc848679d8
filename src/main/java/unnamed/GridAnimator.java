/*
 * Shifts each visible row by a fixed offset, column pixels horizontally and row pixels vertically,
 * over the resource-defined grid duration. Each row's listener resets the offset and reports to
 * the countdown.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.List;
import com.nineoldandroids.view.ViewPropertyAnimator;

final class GridAnimator extends BookmarkAnimator {

    private final int column;
    private final int row;

    GridAnimator(List nodes, BookmarksListView listView, int column, int row) {
        super(nodes, listView);
        this.column = column;
        this.row = row;
    }

    @Override
    protected void animateView(FrameLayout layout, Runnable endAction) {
        // Each row is made visible before it moves, so a row hidden earlier is shown while it
        // shifts.
        layout.setVisibility(View.VISIBLE);
        ViewPropertyAnimator.animate(layout)
            .setInterpolator(Interpolators.accelerateDecelerate)
            .translationX(column).translationY(row)
            .setDuration(listView.getResources().getInteger(DimenResources.grid_item_anim_duration))
            .setListener(new GridAnimationListener(this, layout, endAction));
    }
}
