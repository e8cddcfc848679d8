/*
 * Wrappers for API 11 calls: turning off splitting of touch events across a ViewGroup's children,
 * and asking whether a canvas is hardware accelerated.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.view.ViewGroup;

@TargetApi(11)
class HoneycombCompat
{
  static void disableMotionEventSplitting(ViewGroup vg)
  {
    vg.setMotionEventSplittingEnabled(false);
  }

  static boolean isHardwareAccelerated(Canvas canvas)
  {
    return canvas.isHardwareAccelerated();
  }
}
