package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touch moves into scroll requests when the finger is within scrollAreaHeight of the view's
 * top or bottom edge. The view must implement DismissPolicy, or tryScroll fails its cast.
 */
public class EdgeScrollDetector {
    
    /**
     * -1 marks "no start point yet", and resetState restores it.
     */
    private final PointF startPoint = new PointF(-1, -1);
    protected final View view;
    protected final EdgeScrollListener listener;
    private final float scrollAreaHeight;
    private final float touchSlop;
    private float lastY = -1;
    private boolean dragging;
    private boolean enabled;
    
    protected EdgeScrollDetector(View view, EdgeScrollListener listener) {
        Context context = view.getContext();

        this.view = view;
        this.listener = listener;
        
        scrollAreaHeight = view.getResources().getDimension(R.dimen.grid_scroll_area);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        
        resetState();
    }

    public static EdgeScrollDetector create(View view, EdgeScrollListener listener) {
        return new EdgeScrollDetector(view, listener);
    }
    
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Resets the detector, clearing any potential stuck state
     */
    public void reset() {
        resetState();
    }
    
    private void resetState() {
        startPoint.x = -1;
        startPoint.y = -1;
        lastY = -1;
        dragging = false;
    }

    /**
     * Returns true when this move triggered a scroll. Once dragging, each move is tried against
     * the edges using the direction since the previous move.
     */
    public final boolean onTouchMove(float x, float y) {
        boolean result = false;
        if (dragging) {
            assert lastY != -1;
            float deltaY = y - lastY;
            lastY = y;
            result = tryScroll(y, DragDirection.fromDelta(deltaY));
        } else {
            // record the most recent drag y in either case.
            lastY = y;

            // A real touch at coordinate -1 would also read as unset.
            boolean firstRun = startPoint.x == -1 || startPoint.y == -1;
            if (firstRun) {
                // on first run we simply record the start point
                // so we can hit testing thresholds
                startPoint.x = x;
                startPoint.y = y;
            } else {
                result = handleMove(x, y);
            }
        }
        return result;
    }
    
    private boolean handleMove(float x, float y) {
        boolean result = false;
        assert !dragging;

        float deltaX = x - startPoint.x;
        float deltaY = y - startPoint.y;
        // A vertical move needs only half the slop. A horizontal move needs the full slop and
        // counts only while enabled.
        if (isBeyondHalfSlop(deltaY) || isBeyondSlop(deltaX)) {
            if (shouldHandle(x, y, deltaX, deltaY)) {
                // try a scroll in the users interpreted direction
                // to allow the user to overscroll again should
                // their "negative" interpretation be wrong.
                result = tryScroll(y, DragDirection.fromDelta(deltaY));
                // dragging still becomes true unless y is near both edges. That needs a view
                // shorter than twice scrollAreaHeight, e.g. height 100 with an area of 60.
                if (!result) {
                    // locked out of scrolling near the top as
                    // we reverse scrolled at the top.
                    // locked out of scrolling near the bottom as
                    // we forward scrolled at the bottom.
                    if (isNearTop(y) && isNearBottom(y)) {
                        // if we become locked while in the
                        // center we're unable to scroll in either
                        // direction... typically this would only
                        // happen if the grid was very short.
                    } else {
                        // most likely must be a regular swipe
                        dragging = true;
                    }
                } else {
                    dragging = true;
                }
            }
        }
        return result;
    }
    
    private boolean isBeyondSlop(float delta) {
        return enabled && Math.abs(delta) > touchSlop;
    }
    
    private boolean isBeyondHalfSlop(float delta) {
        return Math.abs(delta) > touchSlop / 2;
    }
    
    /**
     * When disabled, a mostly horizontal move is rejected, and the start point moves to it, so the
     * slop is measured afresh from there.
     */
    private boolean shouldHandle(float x, float y, float deltaX, float deltaY) {
        boolean enabled = true;
        boolean xGreaterThanY = Math.abs(deltaX) > Math.abs(deltaY);
        if (!this.enabled && xGreaterThanY) {
            enabled = false;
            // disregard events that occur primarily on the X axis on first check.
            // update start point and returned false to allow bubbling.
            startPoint.x = x;
            startPoint.y = y;
        }
        return enabled;
    }

    /**
     * The top edge scrolls up only if the view can dismiss and the direction is not DOWN. The
     * bottom edge scrolls down only if the view can intercept and the direction is not UP.
     * Otherwise the listener is reset and false is returned.
     */
    private boolean tryScroll(float y, DragDirection scrollDirection) {
        boolean startScroll = true;
        if (isNearTop(y) && ((DismissPolicy) view).canDismiss() && scrollDirection.allowsUp()) {
            listener.onScroll(true);
        } else if (isNearBottom(y) && ((DismissPolicy) view).canIntercept()
                && scrollDirection.allowsDown()) {
            listener.onScroll(false);
        } else {
            startScroll = false;
            listener.onReset();
        }
        return startScroll;
    }
    
    /**
     * Unlike reset(), this also resets the listener.
     */
    public final void cancel() {
        listener.onReset();
        resetState();
    }
    
    /**
     * y is taken relative to the view's scroll offset. Example: with an area of 48 and scrollY 0,
     * y = 30 is near the top.
     */
    private boolean isNearTop(float y) {
        return y - view.getScrollY() < scrollAreaHeight;
    }
    
    /**
     * Example: with height 800 and an area of 48, any y above 752 is near the bottom.
     */
    private boolean isNearBottom(float y) {
        return y - view.getScrollY() > view.getHeight() - scrollAreaHeight;
    }
}
