/*
 * Makes rows of a ListView removable by a horizontal swipe. onTouch follows each gesture: DOWN
 * picks the row under the finger, MOVE chooses between a swipe and the list's own scrolling and
 * drags the row, and UP either starts the slide-out in dismiss or animates the row back. run ends
 * the slide-out and reports the item, and finish calls it at once. Scroll callbacks pause swiping
 * and are passed on to an optional second listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Swipe to remove for list rows. A row dragged sideways past half its width slides out and is
 * reported to the listener; a shorter drag snaps back. Rows opt out with setEnabled(row, false).
 * Swiping pauses while the list scrolls.
 */
public class ListDividers implements View.OnTouchListener, AbsListView.OnScrollListener, Runnable {
    private final ListView listView;
    private final ItemSwipeListener listener;
    /**
     * Scaled touch slop in pixels; the horizontal drag must exceed it before a swipe starts.
     */
    private final int slop;
    /**
     * This object takes the list's scroll listener slot, so a caller's own scroll listener is
     * chained through here.
     */
    private AbsListView.OnScrollListener scrollListener;
    private boolean paused;
    private View row;
    /**
     * Adapter position of row, taken at DOWN and used by dismiss to fetch the item.
     */
    private int position;
    private float downX;
    private float downY;
    private boolean swiping;
    /**
     * Row that is sliding out. While it is set a new DOWN starts nothing, so only one dismissal
     * runs at a time.
     */
    private View dismissedRow;
    private SwipedItem dismissedItem;

    private ListDividers(ListView listView, ItemSwipeListener listener) {
        this.listView = listView;
        this.listener = listener;
        slop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    public static ListDividers create(ListView listView, ItemSwipeListener listener) {
        return new ListDividers(listView, listener);
    }

    /**
     * Marks whether the row may be swiped away.
     */
    public static void setEnabled(View row, boolean enabled) {
        // The tag holds the inverse, so a row with no tag at all stays swipeable.
        row.setTag(ResourceIds.undismissable_tag_key, Boolean.valueOf(!enabled));
    }

    public ListDividers attach(ListView listView) {
        return attach(listView, null);
    }

    public ListDividers attach(ListView listView, AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        listView.setOnTouchListener(this);
        listView.setOnScrollListener(this);
        return this;
    }

    /**
     * Drops a swipe in progress and puts its row back.
     */
    public void detach() {
        // Also runs on every DOWN and CANCEL, so a row left moved by an interrupted gesture is put
        // back.
        if (row != null) {
            row.setTranslationX(0);
            row.setAlpha(1);
        }
        row = null;
        swiping = false;
    }

    /**
     * Ends a running slide-out at once, so its row is reported before the list goes away.
     */
    public void finish() {
        detach();
        // Cancelling the animator skips its end action, so run is called here by hand; run's null
        // check makes a second call do nothing.
        if (dismissedRow != null) {
            dismissedRow.animate().cancel();
            run();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts clean. DOWN always returns false, so the list still gets the
                // gesture for clicks and scrolling.
                detach();
                if (paused || dismissedRow != null) {
                    return false;
                }
                position = listView.pointToPosition((int) event.getX(), (int) event.getY());
                if (position != ListView.INVALID_POSITION) {
                    // Children are counted from the first visible row: position 12 with row 10
                    // first visible is child 2.
                    View child = listView.getChildAt(position - listView.getFirstVisiblePosition());
                    // Rows marked by setEnabled(row, false) are never picked.
                    if (child != null && !Boolean.TRUE.equals(child.getTag(ResourceIds.undismissable_tag_key))) {
                        row = child;
                        downX = event.getX();
                        downY = event.getY();
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (row == null || paused) {
                    return false;
                }
                float dx = event.getX() - downX;
                // A swipe begins once the horizontal distance beats both the slop and the vertical
                // distance. With slop 8, dx 10 and dy 4 start it, while dx 10 and dy 12 leave the
                // gesture to scrolling.
                if (!swiping && Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    swiping = true;
                    // From here the gesture belongs to the row: parents may not intercept it, and
                    // a synthetic CANCEL ends the list's own press or scroll state.
                    listView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    row.setTranslationX(dx);
                    // Fades with distance: width 400 and dx 100 give alpha 0.75, and from the full
                    // width onward it stays 0.
                    row.setAlpha(Math.max(0f, 1f - Math.abs(dx) / row.getWidth()));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    float distance = event.getX() - downX;
                    // Half the width in integer division, so a 401-pixel row needs a drag of more
                    // than 200 pixels. The sign of the drag picks the side the row leaves by.
                    if (Math.abs(distance) > row.getWidth() / 2) {
                        dismiss(row, distance > 0);
                        row = null;
                        swiping = false;
                    } else {
                        row.animate().translationX(0).alpha(1);
                        row = null;
                        swiping = false;
                    }
                    // Consuming the UP keeps the list from treating the swipe as a click.
                    return true;
                }
                // A tap or a vertical drag falls through to the list unchanged.
                row = null;
                return false;
            case MotionEvent.ACTION_CANCEL:
                detach();
                return false;
            default:
                return false;
        }
    }

    private void dismiss(View view, boolean right) {
        dismissedRow = view;
        // The item is captured when the slide-out starts, so run reports it even if the adapter
        // changes during the animation.
        dismissedItem = new SwipedItem(listView.getItemAtPosition(position), position);
        // Slides the row off by its full width toward the swipe's side while fading it; this
        // object's run is the end action.
        view.animate().translationX(right ? view.getWidth() : -view.getWidth()).alpha(0)
                .withEndAction(this);
    }

    /**
     * Runs when the slide-out ends: puts the recycled row back in place and reports the item.
     */
    @Override
    public void run() {
        View view = dismissedRow;
        SwipedItem item = dismissedItem;
        if (view == null) {
            return;
        }
        // Both fields are cleared before the listener runs, so new swipes are accepted again and a
        // repeated run does nothing.
        dismissedRow = null;
        dismissedItem = null;
        // The view is reset because the list reuses row views for other items.
        view.setTranslationX(0);
        view.setAlpha(1);
        listener.onItemsSwiped(listView, new SwipedItem[]{item});
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a finger-driven scroll pauses swiping; a fling or the idle state turns swiping back
        // on.
        paused = scrollState == SCROLL_STATE_TOUCH_SCROLL;
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
