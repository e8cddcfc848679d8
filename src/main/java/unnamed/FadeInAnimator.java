/*
 * Animates each visible row's height through ViewAnimationUtils and reports completion to the
 * shared countdown through FadeInAnimationListener.
 */
package unnamed;

import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.List;

final class FadeInAnimator extends BookmarkAnimator {

    FadeInAnimator(List items, BookmarksListView listView) {
        super(items, listView);
    }

    @Override
    protected void animateView(FrameLayout layout, Runnable onAnimationEnd) {
        ViewAnimationUtils.animateHeight(layout, new FadeInAnimationListener(this, layout, onAnimationEnd));
    }
}
