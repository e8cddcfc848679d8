/*
 * Interpolator for the tab delete motion. It rises linearly from 0 to 1 until a threshold, then
 * drops below 1 and comes back to 1 along a sine bump whose depth is fixed at 0.3. The factories
 * choose the step count and the threshold: createLinear fixes the threshold at one half, and
 * createForVelocity derives it from a fling velocity and a distance.
 */
package unnamed;

import android.view.animation.Interpolator;

public class DeleteInterpolator implements Interpolator {
    private final int steps;
    private float amplitude;

    private final float threshold;

    public int getSteps() {
        return steps;
    }

    // Linear up to the threshold, then a sine-shaped dip back to 1
    public float getInterpolation(final float value) {
        float result;
        if (value < threshold)
            result = value / threshold;
        else {
            final float local = (value - threshold) / (1.0f - threshold);
            assert (local >= 0.0f) && (local <= 1.0f);
            // With threshold 0.5, an input of 0.75 gives local 0.5 and result 1 - 0.3 * sin(pi/2)
            // = 0.7. An input of 1.0 gives sin(pi), so the result is back at about 1.
            result = 1.0f - amplitude * (float)Math.sin(local * Math.PI);
        }
        return result;
    }

    private DeleteInterpolator(final int steps, final float threshold) {
        super();
        this.steps = steps;
        this.threshold = threshold;
        this.amplitude = 0.3f;
    }

    public static DeleteInterpolator createLinear(final int numTabs) {
        return new DeleteInterpolator(2 * numTabs, 0.5f);
    }

    public static DeleteInterpolator createForVelocity(
            final int numTabs,
            final float velocity,
            final int distance
    ) {
        DeleteInterpolator result;
        final float revVel = -velocity;
        // A zero velocity, or a distance whose sign differs from the negated velocity, falls back
        // to the linear form.
        if ((revVel == 0.0f) || ((distance >= 0) != (revVel >= 0.0f)))
            result = createLinear(numTabs);
        else {
            // Example: numTabs 4, velocity -2 and distance 6 give revVel 2 and stopSteps 3. That
            // makes steps 7 and threshold 3/7, about 0.43. If stopSteps exceeded 4, the linear
            // form would be used.
            final int stopSteps = (int)(distance / revVel);
            assert stopSteps >= 0;
            if (stopSteps > numTabs)
                result = createLinear(numTabs);
            else {
                final int steps = numTabs + stopSteps;
                final float threshold = (float)stopSteps / (float)steps;
                result = new DeleteInterpolator(steps, threshold);
            }
        }
        return result;
    }
}
