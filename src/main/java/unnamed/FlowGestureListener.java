/*
 * Turns touch gestures on the news flow into scrolls, flings and item taps on the shared
 * NewsFlowController. Scrolls, flings and double taps close any pending item. A show-press, or a
 * single tap up with nothing pending, asks DiscoverSdk for the item under the finger and stores it
 * as the controller's pendingItem. A later confirmed or second tap opens that item through
 * handleTap. onDown stops a running fling before the content sees the touch.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlowGestureListener extends GestureDetector.SimpleOnGestureListener {
    final NewsFlowController flow;

    FlowGestureListener(NewsFlowController flow) {
        this.flow = flow;
    }


    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        flow.clearPendingItem();

        // Scrolling is forwarded only when the content can scroll at all; distanceY is the
        // previous y minus the current y, so it is positive when the finger moves up.
        if (flow.content.getMaxScroll() > 0)
            flow.content.scrollBy(0, Math.round(distanceY));
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {
        if (flow.pendingItem == null) {
            // The touch y is turned into content coordinates by adding getScrollStart; for
            // example, a press at y 120 with scroll start 800 looks up y 920.
            flow.setPendingItem(DiscoverSdk.getItemAt(Math.round(event.getX()), flow.content.getScrollStart() + Math.round(event.getY())));
        }
    }

    /**
     * Needs a non-null pendingItem. In URL mode the item is reset, filled with the selected
     * category, and its data is posted as a LoadRequest when not null. Otherwise its count is
     * posted as an ItemOpenEvent when it is zero or more. In both modes the item is then closed
     * and dropped.
     */
    private void handleTap() {
        if (DiscoverSdk.isUrlMode()) {
            flow.pendingItem.clear();
            flow.pendingItem.setData(DiscoverSdk.getSelectedCategory());

            String url = flow.pendingItem.getData();
            if (url != null)
                EventBus.post(new LoadRequest(url, NavigationSource.News));
        }
        else {
            int item = flow.pendingItem.getCount();
            if (item >= 0) {
                EventBus.post(new ItemOpenEvent(item, 0, DiscoverSdk.getSelectedCategory()));
                flow.pendingItem.clear();
            }
        }
        flow.clearPendingItem();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        if (flow.pendingItem != null) {
            handleTap();
        }

        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        flow.clearPendingItem();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        if (flow.pendingItem == null) {
            flow.setPendingItem(DiscoverSdk.getItemAt(Math.round(event.getX()), flow.content.getScrollStart() + Math.round(event.getY())));
        }
        else {
            // A second tap up while an item is pending opens it at once, without waiting for the
            // tap to be confirmed.
            handleTap();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float x, float y) {
        flow.clearPendingItem();

        // The fling starts at the current offset with the velocity negated, so a downward finger
        // fling (positive y) scrolls toward the top; the end is clamped to 0..getMaxScroll.
        flow.flingScroller.fling(0, flow.content.getScrollOffset(),
                                 0, -(int)y,
                                 0, 0, 0, flow.content.getMaxScroll());
        // A positive or zero velocity is passed as is, and any upward fling is passed as -1.
        flow.scrollButton.updateDirection(y >= 0.f ? y : -1.f, flow.content.getScrollOffset(), flow.content.getMaxScroll(), flow.content.getHeight());
        // The fling's end position becomes the top offset before the content animation starts.
        flow.setTopOffset(flow.flingScroller.getFinalY());
        flow.content.startAnimation();
        // Event
        AnalyticsEventCounter.getInstance().trackEvent(AnalyticsEvent.DISCOVER_SWIPE);

        return true;
    }


    @Override
    public boolean onDown(MotionEvent event) {
        if (!flow.flingScroller.isFinished()) {
            flow.flingScroller.forceStop();
        }
        flow.content.onTouchDown();
        return true;
    }
}
