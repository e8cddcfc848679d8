/*
 * Applies each step as a smooth vertical scroll of the wrapped view, where negative steps scroll
 * up.
 */
package unnamed;

import com.opera.android.custom_views.ObservableScrollView;

class ScrollViewStepper implements ScrollStepper {
    final ObservableScrollView scrollView;

    ScrollViewStepper(ObservableScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void step(int step) {
        this.scrollView.smoothScrollBy(0, step);
    }
}
