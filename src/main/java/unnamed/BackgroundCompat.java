/*
 * Sets a view's background through the deprecated setBackgroundDrawable, which exists on every API
 * level, unlike the API 16 setter.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

class BackgroundCompat
{
  @SuppressWarnings("deprecation")
  static void setBackground(View view, Drawable background)
  {
    view.setBackgroundDrawable(background);
  }
}
