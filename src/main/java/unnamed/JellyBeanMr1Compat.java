/*
 * Wrappers for API 17 View calls: generating a unique view id, and setting the
 * layout-direction-aware start and end margins of margin layout params.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(17)
class JellyBeanMr1Compat {

  static int generateViewId() {
    return View.generateViewId();
  }

  static void setMarginStart(ViewGroup.MarginLayoutParams layout, int margin) {
    layout.setMarginStart(margin);
  }

  static void setMarginEnd(ViewGroup.MarginLayoutParams layout, int margin) {
    layout.setMarginEnd(margin);
  }
}
