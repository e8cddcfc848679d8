/*
 * Keeps a bookmark list scrolling while a drag sits at an edge. The first onScroll scrolls one
 * step and, while the list reports that it moved, reposts itself every 50 ms in the latest
 * direction. It stops when scrolling stops or when onReset cancels it.
 */
package unnamed;

import com.opera.android.bookmarks.BookmarksListView;

public class AutoScroller implements EdgeScrollListener, Runnable {

    final BookmarksListView listView;
    private boolean direction;
    private boolean scheduled;

    private AutoScroller(BookmarksListView listView) {
        this.listView = listView;
    }

    public AutoScroller(BookmarksListView listView, Object access) {
        this(listView);
    }

    @Override
    public void onScroll(boolean down) {
        // The direction is updated even when a loop is already running, so a change of direction
        // applies at the next step.
        direction = down;
        if (!scheduled) {
            scheduled = true;
            scheduleScroll(down);
        }
    }

    private void scheduleScroll(boolean scrollDown) {
        boolean scrolled = listView.scrollToItem(scrollDown);
        if (scrolled) {
            listView.postDelayed(this, 50L);
        } else {
            scheduled = false;
        }
    }

    @Override
    public void onReset() {
        scheduled = false;
        listView.removeCallbacks(this);
    }

    @Override
    public void run() {
        scheduleScroll(direction);
    }

}
