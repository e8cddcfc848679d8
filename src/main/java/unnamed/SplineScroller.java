/*
 * Moves a position on two axes through three states: Still; Scrolling, where an interpolator runs
 * between the start and final points; and Flinging, where each axis follows its own SplineFling
 * and both share one duration. startScroll and startFling set the start time, the end points and
 * the duration. Each computeScrollOffset call reads the animation clock, updates progress, currX
 * and currY, and drops to Still once the duration has passed. setOverScrollBounds changes the
 * target of a running vertical fling and needs a Y spline to exist. forceFinished jumps straight
 * to the end.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Runs a scroll or fling on both axes at once. Callers poll computeScrollOffset() and then read
 * getCurrX()/getCurrY(). The state decides which formula sets the positions.
 */
class SplineScroller {

    /**
     * Reported by getCurrY; only computeScrollOffset, the start methods and forceFinished change
     * it.
     */
    private int currY;

    private final Interpolator interpolator;
    /**
     * Taken from the animation clock when a scroll or fling starts; elapsed time is measured from
     * it.
     */
    private long startTime;
    /**
     * startX and startY are the origin that the spline offsets are added to in the Flinging state.
     */
    private int startX;
    private int startY;
    /**
     * The final positions are absolute coordinates; computeScrollOffset copies them into currX and
     * currY on the last step.
     */
    private int finalX;
    private int finalY;
    private int currX;
    /**
     * Package-private, so other classes in the package can read or change it directly;
     * startScroll, startFling and setOverScrollBounds set it.
     */
    int duration; // Milliseconds

    /**
     * Both splines are null until a fling starts and are cleared when computeScrollOffset finishes
     * a run; forceFinished leaves them as they are.
     */
    private SplineFling flingSplineX;
    private SplineFling flingSplineY;
    /**
     * Starts at 1.0 so that a new scroller reports itself complete, which matches the initial
     * Still state.
     */
    private float progress = 1.0f;
    private ScrollState state = ScrollState.Still;

    public SplineScroller(Context context, Interpolator interpolator)
    {
        // The assert runs only with assertions enabled; without them, a null interpolator fails
        // later, in the Scrolling branch.
        assert interpolator != null;
        this.interpolator = interpolator;
    }

    /**
     * Returns true when no scroll or fling is running.
     */
    public boolean isFinished()
    {
        // Scrolling and Flinging both count as unfinished, even after the duration has passed,
        // until computeScrollOffset or forceFinished moves the state to Still.
        return state == ScrollState.Still;
    }

    /** Returns the fraction of the animation's duration that has elapsed. */
    public float getProgress()
    {
        // A new start does not reset it, so it keeps the previous run's value until the new run's
        // first computeScrollOffset.
        return progress;
    }

    /**
     * Stops the animation and jumps to the final position.
     */
    public void forceFinished()
    {
        // The fling splines and the duration stay in place; only the state, position and progress
        // are reset.
        state = ScrollState.Still;
        currX = finalX;
        currY = finalY;
        progress = 1.0f;
    }

    /**
     * Call this when you want to know the new location during an animation.
     * Reference to Scroller.computeScrollOffset()
     * @return true if scrolling has not yet finished (regardless of the amount scrolled)
     */
    public boolean computeScrollOffset()
    {
        if (state == ScrollState.Still)
            return false;

        // Reads the same animation clock as the start methods, so the elapsed time lines up with
        // startTime.
        long ms = AnimationUtils.currentAnimationTimeMillis();
        assert ms >= startTime;
        int progressInMs = (int)(ms - startTime);
        // Reaching duration switches to Still before the switch below, so the last step lands
        // exactly on finalX/finalY. A duration of zero or less also ends here on the first call,
        // before any division by it.
        if (progressInMs >= duration) {
            state = ScrollState.Still;
            flingSplineX = flingSplineY = null;
            progress = 1.0f;
        } else {
            // For example, 150 ms into a 600 ms run gives a progress of 0.25.
            progress = progressInMs / (float)duration;
        }

        switch (state) {
        case Still:
            currX = finalX;
            currY = finalY;
            break;
        case Scrolling:
            // The cast truncates toward zero. For example, startX 100, finalX 300 and
            // interpolation 0.5 give currX 200.
            float interpolatedProgress = interpolator.getInterpolation(progressInMs / (float)duration);
            currX = startX + (int)(interpolatedProgress * (finalX - startX));
            currY = startY + (int)(interpolatedProgress * (finalY - startY));
            break;
        case Flinging:
            assert flingSplineX != null;
            // Splines work in offsets from the start position, so the start is added back here.
            currX = startX + flingSplineX.getPosition(progressInMs);
            assert flingSplineY != null;
            currY = startY + flingSplineY.getPosition(progressInMs);
            break;
        }

        // The call that reaches the end returns false, and by then the positions already hold the
        // final values.
        return state != ScrollState.Still;
    }

    /**
     * Reference to Scroller.startScroll()
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration)
    {
        // This replaces any running fling. The spline fields are kept but are not read in the
        // Scrolling state.
        state = ScrollState.Scrolling;
        // progress is not reset here, and a duration of zero or less makes the next
        // computeScrollOffset finish at once.
        startTime = AnimationUtils.currentAnimationTimeMillis();
        this.duration = duration;
        // The current position jumps to the start at once, so getCurrX shows it before the first
        // computeScrollOffset.
        this.currX = this.startX = startX;
        this.currY = this.startY = startY;
        // dx and dy are relative; startX 50 with dx -20 ends at 30.
        finalX = startX + dx;
        finalY = startY + dy;
    }

    /**
     * An overflow above 1 is a snap step for that axis. X is checked first when both are set. The
     * snapped axis fixes the duration, and the other axis gets a spline fitted to that same
     * duration.
     */
    public void startFling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY,
            int maxY, int overflowX, int overflowY)
    {
        // State and start time are set before the branches because startScroll overwrites both in
        // the branches for a negative duration.
        state = ScrollState.Flinging;
        startTime = AnimationUtils.currentAnimationTimeMillis();
        currX = this.startX = startX;
        currY = this.startY = startY;

        if (overflowX > 1)
        {
            // The end coordinates have to fit the snap points, so move them there.
            int endX = clampFlingEnd(startX + SplineFling.getFlingDistance(velocityX), minX, maxX, overflowX);

            // Calculate a spline-flung distance to match.
            flingSplineX = SplineFling.createFromVelocity(endX - startX, velocityX, minX - startX, maxX - startX);
            duration = flingSplineX.getDuration();
            // The duration is negative when endX - startX and velocityX have opposite signs. Then
            // only X moves, in a plain 250 ms scroll, and startScroll sets the state back to
            // Scrolling.
            if (duration < 0) {
                // Here dy is 0, so finalY equals startY and Y stays where it is.
                startScroll(startX, startY, endX - startX, 0, 250);
            } else {
                // Calculate start and end distances with reference to the same spline.
                flingSplineY = SplineFling.createFromDuration(duration, velocityY, minY - startY, maxY - startY);
                finalX = endX;
                // finalY is whatever distance the fitted Y spline covers, not a snapped value;
                // only X lands on a snap point.
                finalY = startY + flingSplineY.getDistance();
            }
        }
        else if (overflowY > 1)
        {
            // The end coordinates have to fit the snap points, so move them there.
            int endY = clampFlingEnd(startY + SplineFling.getFlingDistance(velocityY), minY, maxY, overflowY);

            // Calculate a spline-flung distance to match.
            flingSplineY = SplineFling.createFromVelocity(endY - startY, velocityY, minY - startY, maxY - startY);
            duration = flingSplineY.getDuration();
            if (duration < 0) {
                // The same fallback as for X: only Y moves, over 250 ms, and X stays at startX.
                startScroll(startX, startY, 0, endY - startY, 250);
            } else {
                // Calculate start and end distances with reference to the same spline.
                flingSplineX = SplineFling.createFromDuration(duration, velocityX, minX - startX, maxX - startX);
                finalY = endY;
                // finalX comes from the fitted X spline, so only Y lands on a snap point.
                finalX = startX + flingSplineX.getDistance();
            }
        }
        else
        {
            // Both axes use splines of the same fixed duration.
            flingSplineX = SplineFling.create(velocityX, minX - startX, maxX - startX);
            flingSplineY = SplineFling.create(velocityY, minY - startY, maxY - startY);
            assert flingSplineX.getDuration() == flingSplineY.getDuration();
            // The duration is taken from the X spline whether or not the assert above runs.
            duration = flingSplineX.getDuration();
            // Distances may be negative; startX 500 with a distance of -120 gives finalX 380.
            finalX = startX + flingSplineX.getDistance();
            finalY = startY + flingSplineY.getDistance();
        }
    }

    /**
     * Retargets the vertical fling so that it ends at endY, starting from overY,
     * within the given duration.
     */
    public void setOverScrollBounds(int endY, int duration, int overY, int minY, int maxY)
    {
        // Needs a Y spline from an earlier fling, since its duration is read straight away.
        int flingY = flingSplineY.getDuration();
        // Nothing changes when the current spline already fits within the time and its distance
        // equals endY.
        if (flingY > duration || flingSplineY.getDistance() != endY) {
            // Get the coefficient from the current Y fling and modify the end distance and duration.
            assert flingSplineY != null;
            float coefficient = flingSplineY.coefficient;
            // Distances here are offsets from overY, where the new fling starts; overY 900 and
            // endY 1000 give distanceY 100.
            int distanceY = endY - overY;
            int minDistanceY = minY - overY;
            int maxDistanceY = maxY - overY;
            // The spline is rebuilt only when the end differs, and the current coefficient is
            // kept.
            if (endY != flingSplineY.getDistance())
                flingSplineY = SplineFling.createFromDistance(distanceY, coefficient, minDistanceY, maxDistanceY);
            // If the new spline would take less than half the allowed time, it is replaced by one
            // of exactly duration/2. With offsetFactor 0, position grows linearly (progress *
            // coefficient), so finalY lands wherever that distance reaches rather than at endY.
            if (flingSplineY.getDuration() < duration / 2) {
                flingSplineY = new SplineFling(duration / 2, coefficient, 0, minDistanceY, maxDistanceY);
                // startY moves to overY, but startTime is kept, so elapsed time still counts from
                // when the original fling started.
                startY = overY;
                finalY = overY + flingSplineY.getDistance();
                // From now on the run's length is the new spline's duration.
                this.duration = flingSplineY.getDuration();
            } else {
                // A spline that is too long is slowed with a fitted offsetFactor so that it still
                // ends at endY within the duration.
                if (flingSplineY.getDuration() > duration)
                    flingSplineY = SplineFling.createDecelerated(distanceY, duration, coefficient, minDistanceY,
                            maxDistanceY);
                startY = overY;
                finalY = endY;
                this.duration = flingSplineY.getDuration();
                assert this.duration <= duration;
            }
        }
    }

    /** Clamps an offset to the range and snaps it to a multiple of overlapSize from minPos. */
    private int clampFlingEnd(int finalPos, int minPos, int maxPos, int overlapSize)
    {
        // For example, minPos 0 and overlapSize 100 give 249 -> (249 + 50) / 100 * 100 = 200 and
        // 251 -> 300. diff is positive here, so the integer division rounds half up.
        if (finalPos >= maxPos)
            return maxPos;
        else if (finalPos <= minPos)
            return minPos;
        else {
            // A step of 0 or 1 leaves the clamped value as it is.
            if (overlapSize > 1) {
                int diff = finalPos - minPos;
                int snapped = ((diff + overlapSize / 2) / overlapSize) * overlapSize;
                assert snapped % overlapSize == 0;
                // Rounding can land past maxPos, so the result is capped again: minPos 0, maxPos
                // 280 and step 100 turn 260 into 300, which is capped to 280.
                finalPos = Math.min(snapped + minPos, maxPos);
            }
            assert finalPos >= minPos && finalPos <= maxPos;
        }
        return finalPos;
    }

    /**
     * Needs a Y spline, so a fling must have been started first.
     */
    public float getFlingCoefficientY()
    {
        // This is the coefficient that setOverScrollBounds keeps when it rebuilds the Y spline.
        return flingSplineY.coefficient;
    }

    /** Returns the current X offset in the scroll. */
    public int getCurrX()
    {
        return currX;
    }

    /** Returns the current Y offset in the scroll. */
    public int getCurrY()
    {
        return currY;
    }

    /**
     * Returns the final X position of the scroll.
     */
    public int getFinalX()
    {
        // Set by the start methods, forceFinished and setOverScrollBounds; during a run it is the
        // target, not the current position.
        return finalX;
    }

    /**
     * Returns the final Y position of the scroll.
     */
    public int getFinalY()
    {
        return finalY;
    }
}
