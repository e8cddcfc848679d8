/*
 * Interpolator that rises linearly to 1 over the first 5% of input, then falls quadratically back
 * to 0 by input 1. Crossing 0.05 latches accelerating permanently, so an instance serves a single
 * run; the call that crosses returns exactly 1.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

class TwoPhaseInterpolator implements Interpolator {
    private final Interpolator accelerateInterpolator;
    private boolean accelerating;
    final PullRefreshView owner;
    private final Interpolator linearInterpolator;

    TwoPhaseInterpolator(PullRefreshView pullRefreshView) {
        this.owner = pullRefreshView;
        this.linearInterpolator = new LinearInterpolator();
        this.accelerateInterpolator = new AccelerateInterpolator(1.0f);
    }

    @Override
    public float getInterpolation(float input) {
        float interpolation;
        if (this.accelerating) {
            // Example: input 0.525 gives (1 - 0.525) / 0.95 = 0.5, which squares to 0.25.
            interpolation = this.accelerateInterpolator.getInterpolation((1.0f - input) / 0.95f);
        } else if (input >= 0.05f) {
            this.accelerating = true;
            interpolation = 1.0f;
        } else {
            interpolation = this.linearInterpolator.getInterpolation(input / 0.05f);
        }
        return interpolation;
    }
}
