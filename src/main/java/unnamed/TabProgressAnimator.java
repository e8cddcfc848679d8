/*
 * ValueAnimator between two ints that starts itself on construction. It exposes its current value,
 * a target index, and AnimationSource progress and finish state.
 */
package unnamed;

import android.view.animation.Interpolator;
import com.nineoldandroids.animation.ValueAnimator;

public class TabProgressAnimator extends ValueAnimator implements AnimationSource {
    public final int targetIndex;

    public int getCurrentOffset() {
        return (Integer)getAnimatedValue();
    }

    public boolean isFinished() {
        return !isRunning();
    }

    public float getProgress() {
        final long duration = getDuration();
        // Progress is elapsed play time over duration, capped at 1, and is 1 for a zero duration.
        // For example, 150 of 300 ms gives 0.5. It ignores the interpolator.
        return (duration <= 0) ? 1.0f : Math.min(1.0f, (float)getCurrentPlayTime() / duration);
    }

    public TabProgressAnimator(final int time, final int from, final int to, final int targetIndex, final Interpolator interpolator) {
        super();
        this.targetIndex = targetIndex;
        this.setInterpolator(interpolator);
        this.setDuration(time);
        this.setIntValues(new int[] {
            from, to
        });
        // Starting here means callers always receive a running animator.
        this.start();
    }
}
