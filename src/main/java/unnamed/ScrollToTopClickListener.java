/*
 * Scrolls the flow back to the top when the scroll button is clicked; the assert, checked only
 * when assertions are enabled, expects the button to point up.
 */
package unnamed;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
    final NewsFlowController flow;

    ScrollToTopClickListener(NewsFlowController flow) {
        this.flow = flow;
    }


    @Override
    public void onClick(View view) {
        assert(flow.scrollButton.getDirection() == ScrollDirection.UP);
        flow.flingToTop();
    }
}
