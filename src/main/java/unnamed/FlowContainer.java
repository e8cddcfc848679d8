package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.nineoldandroids.view.ViewHelper;

/**
 * Lays out the header, loading view, content and pull-refresh view by hand.
 */
public class FlowContainer extends ViewGroup {
    final NewsFlowController flow;
    private int topInset;

    public FlowContainer(NewsFlowController flow, Context context) {
        super(context);
        this.flow = flow;
        ViewUtils.resetClipping(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        /* Layout the Header */
        int top = topInset + flow.header.getMeasuredHeight();
        flow.header.layout(l, topInset, r, top);

        /* Compute the position of the Refresh View from the scroll */
        final ScrollableContent content = flow.content;
        // Negative scroll offsets (overscroll) push the refresh view down. For example, header
        // bottom 150 and offset -60 give 210; positive offsets do not move it.
        final int yRefresh = top - Math.min(0, content.getScrollOffset());

        /* Set the top padding of the content in order to be placed in the right place */
        if (flow.loadingView.getVisibility() == View.VISIBLE) {
            // With no content the loading view is centered vertically; otherwise it sits under the
            // header and the content padding grows by its height.
            if (flow.scrollY == 0) {
                int heightTop = (b + t - flow.loadingView.getMeasuredHeight()) / 2;
                flow.loadingView.layout(l, heightTop, r, heightTop + flow.loadingView.getMeasuredHeight());
            } else {
                int loading_height = flow.loadingView.getMeasuredHeight();
                top += loading_height; // the content starts below the loading view
                int yLoading = top - loading_height; // the loading is placed above
                flow.loadingView.layout(l, yLoading, r, yLoading + flow.loadingView.getMeasuredHeight());
            }
        }
        content.setTopPadding(top);

        /* Layout the content and the Refresh */
        content.getView().layout(l, t, r, b);
        flow.pullRefresh.layout(l, yRefresh - flow.pullRefresh.getMeasuredHeight(), r, yRefresh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /* Measure the content */
        int dimenSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        final int totalHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        flow.content.getView().measure(dimenSpec, totalHeight);

        /* Measure the Header Layout */
        dimenSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // The header and refresh view are measured at most the container height; the content gets
        // exactly that height.
        final int fullHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.AT_MOST);
        flow.header.measure(dimenSpec, fullHeight);

        /* Measure the Refresh Layout */
        flow.pullRefresh.measure(dimenSpec, fullHeight);
    }

    public void setTopInset(int i) {
        topInset = i;
        requestLayout();
    }

    public void translateHeader(int dy) {
        // The refresh view is moved too, so it stays under the translated header.
        ViewHelper.setTranslationY(flow.header, dy);
        flow.updateRefreshPosition();
    }
}
