/*
 * GestureDetector listener that edits the ScrollTarget and owns the one FlingScroller, which
 * getAnimator also returns as an AnimationSource. Taps go to handleTap; drags and flings change
 * the scroll position.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Turns touch gestures into moves of a ScrollTarget. Drags move it directly; a fling runs the
 * scroller along the axis with the larger step (the other axis steps by 1) and lands on a
 * multiple of that step. The scroller's X carries the travel of either axis.
 */
public class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    private final ScrollTarget target;
    private final FlingScroller scroller;

    public GestureHandler(Context context, ScrollTarget target) {
        this.target = target;
        this.scroller = new FlingScroller(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    public FlingScroller getScroller() {
        return scroller;
    }

    public AnimationSource getAnimator() {
        return scroller;
    }

    /**
     * Moves on from where the last scroll started to the given position within duration ms.
     */
    public void fling(int position, int duration) {
        scroller.startScroll(scroller.getStartX(), 0, position, 0, duration);
        target.redraw();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true claims the touch, so the detector goes on to report scrolls, flings and
        // taps for it.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        target.handleTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the previous minus the current finger position, so adding it moves the
        // content against the finger; the result is clamped, e.g. position 95, distance 10 and max
        // 100 give 100.
        int x = clamp(target.getCurrX() + (int) distanceX, target.getMinX(), target.getMaxX());
        int y = clamp(target.getCurrY() + (int) distanceY, target.getMinY(), target.getMaxY());
        target.setScrollPosition(x, y);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // When the two steps are equal, the horizontal axis is used.
        boolean vertical = target.getYStep() > target.getXStep();
        int start = vertical ? target.getCurrY() : target.getCurrX();
        int min = vertical ? target.getMinY() : target.getMinX();
        int max = vertical ? target.getMaxY() : target.getMaxX();
        // The floor of 1 keeps a zero step from dividing by zero below.
        int step = Math.max(1, vertical ? target.getYStep() : target.getXStep());
        // The velocity is negated because the position grows against the finger's motion. This
        // fling only supplies the natural end and duration, since startScroll below replaces it.
        scroller.fling(start, 0, -(int) (vertical ? velocityY : velocityX), 0, min, max, 0, 0);
        // Snapping example: min 0, step 120 and natural end 310 give 310/120 = 2.58, which rounds
        // to 3, so 360, then clamped to max.
        int end = clamp(min + Math.round((scroller.getFinalX() - min) / (float) step) * step, min, max);
        // The floor of 1 keeps the duration positive when the fling has none.
        scroller.startScroll(start, 0, end, 0, Math.max(scroller.getDuration(), 1));
        target.redraw();
        return true;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
