/*
 * Scroll view that reports scroll position changes to a BoundsListener and answers dismiss and
 * intercept queries from its scroll position. It saves and restores its scroll offset as a
 * percentage of its own size.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;

import unnamed.BoundsListener;
import unnamed.DismissPolicy;
import unnamed.ScrollRunnable;

public class ObservableScrollView extends FadingScrollView implements DismissPolicy {

    private BoundsListener scrollListener;
    
    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }
    
    public void setScrollListener(BoundsListener listener) {
        scrollListener = listener;
    }

    private boolean isScrollable() {
        // Scrollable only when the first child is taller than the viewport.
        return getChildCount() > 0 && getChildAt(0).getHeight() > getHeight();
    }

    @Override
    public boolean canDismiss() {
        // True once the view has scrolled away from the top.
        return isScrollable() && getScrollY() > 0;
    }

    @Override
    public boolean canIntercept() {
        // True while not at the bottom: with a child 1000 high and a view 400 high, the limit is
        // 600.
        return isScrollable() && getScrollY() < getChildAt(0).getHeight() - getHeight();
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null && (x != oldx || y != oldy)) {
            scrollListener.onBoundsChanged(x, y, oldx, oldy);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The superclass state is nested under a key so the percentages can travel alongside it.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        if (getWidth() > 0 && getHeight() > 0) {
            bundle.putDouble("scrollX_percent", (double) (getScrollX() * 100) / getWidth());
            // Stored as percentages of the view's width and height, e.g. scrollY 200 in a view 400
            // high stores 50.0; skipped when the view has no size.
            bundle.putDouble("scrollY_percent", (double) (getScrollY() * 100) / getHeight());
        }
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            double scrollX = bundle.getDouble("scrollX_percent", 0.0);
            double scrollY = bundle.getDouble("scrollY_percent", 0.0);
            // Missing percentages default to 0.0, and the scroll is posted to run later instead of
            // being applied during the restore.
            post(new ScrollRunnable(this, scrollX, scrollY));
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }
}
