/*
 * On each global layout, sets the window width to the view's width minus a fixed decrement; a 900
 * px view with a 64 px decrement gives an 836 px window.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

final class WidthAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final View view;
    final int widthDecrement;
    final Window window;

    WidthAdjustListener(View view1, int i, Window window1) {
        view = view1;
        widthDecrement = i;
        window = window1;
    }

    public void onGlobalLayout() {
        int i = view.getWidth() - widthDecrement;
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.width = i;
        window.setAttributes(layoutparams);
    }
}
