/*
 * The scrolling surface the controller and its helpers drive: its view, scroll offsets and limits,
 * top padding, refresh state, animation ticks and touch-down handling.
 */
package unnamed;

import android.view.View;

interface ScrollableContent {

    View getView();

    void setTopPadding(int yRefresh);

    void setRefreshState(RefreshState toIdle);

    void invalidate2();

    void adjustScroll(int scrollY);

    void beginRefresh();

    void startAnimation();

    void tickAnimation();

    int getScrollOffset();

    int getMaxScroll();

    int getHeight();

    int getWidth();

    void onTouchDown();

    int getScrollStart();

    void scrollBy(int x, int y);

    void scrollTo(int i, int offset);
}
