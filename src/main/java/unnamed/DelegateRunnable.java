/*
 * Makes the button receive touches from the whole area of uiRoot by installing a TouchDelegate on
 * uiRoot. The delegate's rectangle is in uiRoot's own coordinates, from its top left to its
 * current width and height. If run comes before layout, that size is zero and the rectangle is
 * empty.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.opera.android.TabBar;

/**
 * Runs once the tab bar is laid out: touches anywhere in the button's parent go to the button.
 */
public class DelegateRunnable implements Runnable {
    final TabBar tabBar;
    final View button;
    final View uiRoot;

    public DelegateRunnable(TabBar tabBar, View button, View uiRoot) {
        this.tabBar = tabBar;
        this.button = button;
        this.uiRoot = uiRoot;
    }

    @Override
    public void run() {
        Rect bounds = new Rect(0, 0, uiRoot.getWidth(), uiRoot.getHeight());
        uiRoot.setTouchDelegate(new TouchDelegate(bounds, button));
    }
}
