/*
 * Base for row animations on a bookmark list. The factories pick a fade, a grid shift or a point
 * move, and start animates the currently shown view of each item. All views in one run share one
 * AnimationCountdown, so the end listener fires once, after the last view finishes.
 */
package unnamed;

import android.widget.FrameLayout;

import com.opera.android.bookmarks.BookmarksListView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

abstract class BookmarkAnimator {

    protected final List items;
    protected final BookmarksListView listView;

    BookmarkAnimator(List items, BookmarksListView listView) {
        this.items = items;
        this.listView = listView;
    }

    public static BookmarkAnimator createFadeIn(List items, BookmarksListView listView) {
        return new FadeInAnimator(items, listView);
    }

    public static BookmarkAnimator createFadeIn(BookmarkListItem item, BookmarksListView listView) {
        return new FadeInAnimator(Arrays.asList(new BookmarkListItem[]{item}), listView);
    }

    public static BookmarkAnimator createGrid(List items, BookmarksListView listView, int gridX,
        int gridY) {
        return new GridAnimator(items, listView, gridX, gridY);
    }

    public static BookmarkAnimator createPoint(BookmarkListItem item, BookmarksListView listView,
        int x, int y) {
        return new PointAnimator(Arrays.asList(new BookmarkListItem[]{item}), listView, x, y);
    }

    public boolean start() {
        return start(null);
    }

    public boolean start(AnimationsEndListener animationsEndListener) {
        final AtomicInteger pendingAnimations = new AtomicInteger();
        Runnable animationCountdown = new AnimationCountdown(this, pendingAnimations, animationsEndListener);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            BookmarkListItem item = (BookmarkListItem) iterator.next();
            // Items scrolled off screen have no view, so they are skipped and neither animate nor
            // count.
            FrameLayout view = listView.findViewForItem(item);
            if (view != null) {
                pendingAnimations.incrementAndGet();
                animateView(view, animationCountdown);
            }
        }

        // With nothing to animate, the countdown runs at once and takes the count to -1. A
        // listener is still notified, and the false result tells the caller that no animation
        // started.
        if (pendingAnimations.get() == 0) {
            animationCountdown.run();
            return false;
        }
        return true;
    }

    protected abstract void animateView(FrameLayout frameLayout, Runnable runnable);
}
