/*
 * Scrolls a view to positions given as percentages of its own width and height, truncated toward
 * zero.
 */
package unnamed;

import com.opera.android.custom_views.ObservableScrollView;

public class ScrollRunnable implements Runnable {
    final ObservableScrollView view;
    final double xPercent;
    final double yPercent;

    public ScrollRunnable(ObservableScrollView view, double xPercent, double yPercent) {
        this.view = view;
        this.xPercent = xPercent;
        this.yPercent = yPercent;
    }

    @Override
    public void run() {
        // For 50 and 20 on a 400 by 1000 view, this scrolls to (200, 200).
        this.view.scrollTo((int) (this.xPercent * ((double) this.view.getWidth()) / 100.0),
                (int) (this.yPercent * ((double) this.view.getHeight()) / 100.0));
    }
}
