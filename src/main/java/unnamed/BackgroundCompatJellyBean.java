/*
 * Sets a view's background with View.setBackground, which needs API 16, so callers must check the
 * SDK level before using this class.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.view.View;

@TargetApi(16)
class BackgroundCompatJellyBean {

  static void setBackground(View view, Drawable background) {
    view.setBackground(background);
  }
}
