/*
 * Callback receiving the container with x and y values when it scrolls.
 */
package unnamed;

import com.opera.android.custom_views.ObservableFrameLayout;

public interface ScrollListener {
    boolean onScrolled(ObservableFrameLayout container, int x, int y);
}
