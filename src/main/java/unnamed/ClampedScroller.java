/*
 * Runs an Android Scroller over possibly extended bounds and filters its positions through a cap
 * on each axis. flingClamped or startScroll sets finalPos and the direction flags in clamped.
 * computeScrollOffset then advances the scroller, caps each coordinate at finalPos and stores it
 * in currentPos, which the getters read. Callers must call computeScrollOffset each frame, because
 * the getters never touch the scroller. Starting a new scroll stops the old one first.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Scroller;

/**
 * Wraps Scroller so a fling may travel past the content range in its direction of motion. Reported
 * positions stop at a final position clamped to the original range.
 */
public class ClampedScroller {

    /**
     * Does the easing and fling physics; its raw positions can overshoot finalPos before
     * clampToRange caps them.
     */
    protected final Scroller scroller;
    /**
     * clamped[i] is true when axis i moves toward larger values, so its position is capped at
     * finalPos with min. When false it is floored with max.
     */
    private final boolean[] clamped = new boolean[2];
    /**
     * Index 0 is X and 1 is Y, here and in currentPos; it is set only when a scroll starts.
     */
    private final int[] finalPos = new int[2];
    /**
     * Updated only by computeScrollOffset; it starts at 0,0 and keeps its last value after the
     * scroll ends.
     */
    private final int[] currentPos = new int[2];
    /**
     * Read once at construction; it divides fling velocities so that the range extension depends
     * on screen density.
     */
    private final int densityDpi;

    public ClampedScroller(Context context) {
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Starts a scroll, using the fling velocity to guess the probable end point.
     */
    public void fling(int startX, int startY,
                      int velX, int velY,
                      int minX, int maxX, int minY, int maxY) {
        flingClamped(startX, startY, velX, velY, minX, maxX, minY, maxY, 1, 1);
    }

    private int clamp(int min, int max, int value) {
        // Example: min 0, max 900 and value 1500 give 900, while value -20 gives 0. If min exceeds
        // max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    /**
     * Same as fling(), but also takes per-axis "overflow" parameters.
     */
    public void flingClamped(int startX, int startY, int velX, int velY, int minX, int maxX,
                             int minY, int maxY, int xOverflow, int yOverflow) {
        forceStop();
        assert isFinished();

        // Integer division, e.g. velX 4000 at 320 dpi gives 12. Speeds below densityDpi in
        // magnitude give 0 and no range extension.
        int scaledVelX = velX / densityDpi;
        int scaledVelY = velY / densityDpi;

        // Compute the maximum distance to extend the valid ranges below.
        int velABSX = Math.abs(scaledVelX);
        int velABSY = Math.abs(scaledVelY);
        // The extension grows with range size and speed. Example: a range of 900 with scaled speed
        // 12 extends by 900 * 12 / 9 = 1200.
        int distanceX = (maxX - minX) * velABSX / 9;
        int distanceY = (maxY - minY) * velABSY / 9;

        // These are copies because extendRange changes them in place, while minX through maxY must
        // stay as they were for the final clamp.
        int[] xRange = {minX, maxX};
        int[] yRange = {minY, maxY};

        // Try to expand the valid ranges if the user is scrolling in a particular direction.
        clamped[0] = extendRange(scaledVelX, xRange, distanceX);
        clamped[1] = extendRange(scaledVelY, yRange, distanceY);

        // Scroller gets the raw velocity together with the extended bounds.
        scroller.fling(startX, startY, velX, velY, xRange[0], xRange[1], yRange[0], yRange[1]);

        // Clamped back to the unextended range, so the animation ends at the content edge.
        finalPos[0] = clamp(minX, maxX, scroller.getFinalX());
        // Example: the range 0..900 is extended to 0..2100; if the scroller's final X is 1500,
        // finalPos[0] becomes 900 and the reported X stops there.
        finalPos[1] = clamp(minY, maxY, scroller.getFinalY());
    }

    /** Returns the current X offset in the scrolling computed by {@link #flingClamped}. */
    public int getCurrentX() {
        return currentPos[0];
    }

    /** Returns the current Y offset in the scrolling computed by {@link #flingClamped}. */
    public int getCurrentY() {
        return currentPos[1];
    }

    /** Returns the final X scroll position. */
    public int getFinalX() {
        return finalPos[0];
    }

    /** Returns the final Y scroll position. */
    public int getFinalY() {
        return finalPos[1];
    }

    /**
     * Stops the scrolling animation.
     */
    public void abort() {
        // Unlike forceStop this uses abortAnimation; currentPos is not updated, so getCurrentX and
        // getCurrentY keep the last computed values.
        scroller.abortAnimation();
    }

    /** Starts a scroll of a fixed duration to a particular location. */
    public void startScroll(int startX, int startY, int finalX, int finalY, int duration) {
        forceStop();
        assert isFinished();

        finalPos[0] = finalX;
        finalPos[1] = finalY;
        // Direction comes from final versus start; equal positions count as increasing.
        clamped[0] = finalX >= startX;
        clamped[1] = finalY >= startY;

        // Scroller takes a start point and a delta, so the final point is turned back into
        // distances here.
        scroller.startScroll(startX, startY, finalX - startX, finalY - startY, duration);
        assert !isFinished();
    }

    /** Returns whether the scroller has finished scrolling. */
    public boolean isFinished() {
        return scroller.isFinished();
    }

    /** Computes the current X or Y scroller position based on the values from Scroller. */
    private int currentCoord(boolean x) {
        // Reads the scroller's raw coordinate after computeScrollOffset has advanced it.
        return clampToRange(x ? scroller.getCurrX() : scroller.getCurrY(), x);
    }

    /**
     * Called to compute the current scroll offsets. Returns whether the scrolling is still in
     * progress; stops the scroller once the final position is reached.
     */
    public boolean computeScrollOffset() {
        boolean positionChanged = false;
        // Returns false once the scroller is finished, or once both clamped coordinates reach
        // finalPos. In that case it stops the scroller even if its own animation had time left.
        // When finished, currentPos keeps its last value.
        if (!isFinished()) {
            assert !isFinished();
            // Advances the scroller's time-based position; its return value is not needed because
            // isFinished was already checked above.
            scroller.computeScrollOffset();

            currentPos[0] = currentCoord(true);
            currentPos[1] = currentCoord(false);

            if (currentPos[0] != finalPos[0] || currentPos[1] != finalPos[1]) {
                positionChanged = true;
            } else {
                forceStop();
            }
        }
        return positionChanged;
    }

    /** Immediately aborts the scrolling. */
    public void forceStop() {
        // Leaves the scroller's current position where it is; finalPos and currentPos are not
        // touched.
        scroller.forceFinished(true);
    }

    /** Extends the valid range of the animation based on the direction of the velocity. */
    private boolean extendRange(int velocity, int[] range, int distance) {
        // Zero or positive velocity extends the upper bound and returns true; negative velocity
        // extends the lower bound.
        boolean goingUp = true;
        if (velocity >= 0) {
            range[1] += distance;
        } else {
            range[0] -= distance;
            goingUp = false;
        }
        return goingUp;
    }

    /** Keeps the position from passing the final position in the scroll direction. */
    private int clampToRange(int currentPos, boolean x) {
        int xOrY = x ? 0 : 1;
        // Example: moving up with finalPos 900, a raw 1200 reports 900; moving down with finalPos
        // 0, a raw -40 reports 0.
        return clamped[xOrY]
                ? Math.min(currentPos, finalPos[xOrY])
                : Math.max(currentPos, finalPos[xOrY]);
    }
}
