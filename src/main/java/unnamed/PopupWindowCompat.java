/*
 * Wraps setSplitTouchEnabled, an API 11 method, so callers reach it only after checking the SDK
 * version.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.PopupWindow;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
class PopupWindowCompat
{
    public static void setSplitTouch(PopupWindow popupWindow, boolean enabled)
    {
        popupWindow.setSplitTouchEnabled(enabled);
    }
}
