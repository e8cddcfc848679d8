/*
 * Sets start and end margins on API 14 layout params by writing the startMargin and endMargin
 * fields by name through MarginReflector.
 */
package unnamed;

import android.annotation.TargetApi;
import android.view.ViewGroup;

@TargetApi(14)
class MarginCompatIcs {

  static void setStartMargin(ViewGroup.MarginLayoutParams layout, int margin)
  {
    MarginReflector.setField(layout, "startMargin", margin);
  }

  static void setEndMargin(ViewGroup.MarginLayoutParams layout, int margin)
  {
    MarginReflector.setField(layout, "endMargin", margin);
  }
}
