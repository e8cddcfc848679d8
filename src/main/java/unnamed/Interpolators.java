/*
 * Shared interpolator instances for animations. Two DecelerateInterpolators differ only in factor;
 * a higher factor slows down more sharply toward the end.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class Interpolators {
// Interpolation curves
	public static final Interpolator accelerateDecelerate = new AccelerateDecelerateInterpolator();
	public static final Interpolator accelerate = new AccelerateInterpolator();
	public static final Interpolator decelerate = new DecelerateInterpolator();
	/**
	 * Factor 1.5 gives 1 − (1 − t)^3, so the value is 0.875 at t = 0.5.
	 */
	public static final DecelerateInterpolator decelerateFast = new DecelerateInterpolator(1.5f);
	/**
	 * Factor 2.5 gives 1 − (1 − t)^5, so the value is about 0.969 at t = 0.5.
	 */
	public static final DecelerateInterpolator decelerateSlow = new DecelerateInterpolator(2.5f);
}
