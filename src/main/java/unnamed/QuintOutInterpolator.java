/*
 * Ease-out curve computing (t-1)^5 + 1: 0 maps to 0, 1 maps to 1, and 0.5 maps to 0.96875.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuintOutInterpolator implements Interpolator {
  @Override
  public final float getInterpolation(float input) {
    float f = input - 1.0f;
    float f1 = f * (f * f * f * f) + 1.0f;
    return f1;
  }
}
