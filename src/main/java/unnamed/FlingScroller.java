/*
 * Scroller that damps horizontal drags at the edges of a clamped region, narrows fling bounds to
 * that region, and reports position, distance and progress for animation. clamp must be called
 * first with the current position, range and viewport size; it also resets the carried remainder
 * and the flinging flag. scrollBy passes each drag step through computeFling, which lets only a
 * sixth of an overshoot through and carries the rest into later steps. Damping stops once a single
 * step overshoots past the limit. fling drops small velocities and limits X to the same region
 * unless the start lies far outside it.
 */
package unnamed;

import android.content.Context;

public class FlingScroller extends ClampedScroller implements AnimationSource {

    /**
     * One tenth of size, used both as the margin past the region edges within which drags are
     * damped and as the overshoot that turns damping off; size 1000 gives 100.
     */
    private final int overshootLimit;
    /**
     * A quarter of size when size is above 200, otherwise 50: size 1000 gives 250, and size 150
     * gives 50.
     */
    private final int flingThreshold;
    private int scrollPosition;
    private int scrollRange;
    private int viewportSize;
    /**
     * Part of an overshoot that computeFling held back; it is added to the next drag step.
     */
    private int residualDelta;
    /**
     * Set once a single step overshoots by more than overshootLimit; only clamp clears it.
     */
    private boolean flinging;
    private float velocity;

    public FlingScroller(Context ctx, int size) {
        super(ctx);
        overshootLimit = size * 10 / 100;
        flingThreshold = size > 200 ? size * 50 / 200 : 50;
    }

    public void clamp(int position, int range, int viewportSize) {
        this.scrollPosition = position;
        this.scrollRange = range;
        this.viewportSize = viewportSize;
        residualDelta = 0;
        flinging = false;
    }

    public void scrollBy(int oldX, int oldY, int dx, int dy, int duration) {
        int newX = computeFling(oldX, dx);

        // While flinging, a scroll still running is cut short, the new one starts from its end
        // point, and the duration is raised to at least 500.
        if (flinging) {
            if (!isFinished()) {
                oldX = getFinalX();
                oldY = getFinalY();
                abort();
            }

            duration = Math.max(duration, 500);
        }

        // The X target adds the delta from computeFling, not the raw dx, to the start.
        startScroll(oldX, oldY, oldX + newX, oldY + dy, duration);
    }

    /**
     * Returns the X delta to apply. It damps only while scrollPosition is below scrollRange;
     * otherwise dx passes through unchanged.
     */
    private int computeFling(int oldX, int dx) {
        dx += residualDelta;

        if (scrollPosition < scrollRange) {
            int newX = oldX + dx;
            // The region is [min, max]: position 0, range 500 and viewport 200 give [0, 300], and
            // min never drops below 0.
            int min = Math.max(0, Math.min(scrollPosition, scrollRange - viewportSize));
            int max = Math.max(scrollPosition, scrollRange - viewportSize);
            int target = newX;

            // Snaps to an edge only when moving toward it, landing past it, and starting no more
            // than overshootLimit beyond it.
            if (dx < 0 && newX < min && oldX > min - overshootLimit)
                target = min;
            else if (dx > 0 && newX > max && oldX < max + overshootLimit)
                target = max;

            // Lets a sixth of the overshoot through and carries the rest. With size 1000, region
            // [0, 300], oldX 10 and dx -40: newX is -30 and target is 0, so overshoot is -5 and
            // target becomes -5. residualDelta is then -25, and the method returns -15.
            if (!flinging) {
                int overshoot = (newX - target) / 6;
                target += overshoot;
                residualDelta = newX - target;
                // With overshootLimit 100, an overshoot of 606 or more (a sixth above 100)
                // switches to flinging, drops the remainder and passes full deltas from then on.
                if (Math.abs(overshoot) > overshootLimit) {
                    flinging = true;
                    residualDelta = 0;
                }
            }

            return flinging ? dx : target - oldX;
        } else
            return dx;
    }

    @Override
    public void fling(int oldX, int oldY, int velocityX, int velocityY, int minX,
                    int maxX, int minY, int maxY) {
        abort();
        // Velocities below flingThreshold in magnitude are zeroed per axis; with size 1000, a
        // velocity of 200 becomes 0.
        if (Math.abs(velocityX) < flingThreshold)
            velocityX = 0;
        if (Math.abs(velocityY) < flingThreshold)
            velocityY = 0;
        velocity = velocityX;

        // Outside a fling state, X bounds are narrowed to where the caller's bounds overlap the
        // damping region.
        if (!flinging && scrollPosition < scrollRange) {
            int newMinX = Math.max(minX, Math.min(scrollPosition, scrollRange - viewportSize));
            int newMaxX = Math.min(maxX, Math.max(scrollPosition, scrollRange - viewportSize));

            // If the start lies more than overshootLimit outside the narrowed bounds, the caller's
            // bounds are restored so the fling is not pulled back to the region.
            if (newMinX > oldX + overshootLimit || oldX - overshootLimit > newMaxX) {
                newMaxX = maxX;
                newMinX = minX;
            }
            minX = newMinX;
            maxX = newMaxX;
        }

        super.fling(oldX, oldY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    public void stop() {
        forceStop();
    }

    public int getCurrX() {
        return getCurrentX();
    }

    public int getStartX() {
        return scroller.getStartX();
    }

    public int getEndX() {
        return getFinalX();
    }

    public int getDistance() {
        return Math.abs(getFinalX() - getStartX());
    }

    public int getDuration() {
        return scroller.getDuration();
    }

    /** X velocity of the last fling, after the threshold. */
    public float getVelocity() {
        return velocity;
    }

    @Override
    public float getProgress() {
        int duration = scroller.getDuration();
        // A finished or zero-length scroll counts as complete, which also avoids dividing by zero;
        // otherwise elapsed time over duration, capped at 1.
        return (isFinished() || duration <= 0) ? 1.0f : Math.min(1.0f, scroller.timePassed() / (float) duration);
    }
}
