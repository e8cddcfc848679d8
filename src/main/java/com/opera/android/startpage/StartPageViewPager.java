/*
 * Start page pager that keeps a tab strip, and the optional header views supplied by its
 * StartPageAdapter, in step with page scrolling. Pages report their vertical scroll through
 * onHeaderScrolled, and the pager slides the strip and the current page's header up as the content
 * scrolls. Past a threshold it animates them away through setHeaderFloating, and scrolling back
 * brings them down again. applyHeaderOffset is the single place where the clamped offset reaches
 * the views. onLayout places each header beside its page, scrollTo holds the strip in place
 * horizontally, and the floating state survives saving and restoring instance state.
 */
package com.opera.android.startpage;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import java.lang.reflect.Field;

import unnamed.BoostScroller;
import unnamed.ColorResources;
import unnamed.DimenResources;
import unnamed.DimensionResources;
import unnamed.DispatchingViewPager;
import unnamed.PageChangeDispatcher;
import unnamed.PagerEventListener;
import unnamed.ResourceIds;
import unnamed.StartPageAdapter;
import unnamed.StartPageHeader;
import unnamed.StartPageOnPageChangeListener;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;

public class StartPageViewPager extends DispatchingViewPager {
    protected PagerTabStrip tabStrip;

    /**
     * Scroll distance in pixels past the baseline that hides a visible header.
     */
    private final int toggleThreshold;
    /**
     * Unclamped vertical offset of the strip and header: 0 when fully shown, down to
     * getHeaderHiddenOffset when hidden.
     */
    private int headerOffset;
    /**
     * Last clamped scroll position reported by the current page.
     */
    private int scrollAmount;
    /**
     * Scroll position where the current scroll direction began; the hide threshold is measured
     * from here.
     */
    private int scrollBaseline = 0;
    private final int headerAnimDuration;
    /**
     * True only while the base class lays out the pages; readable through isLayingOutPages.
     */
    private boolean inLayout;
    private boolean headerVisible = true;
    private boolean restoringState;
    /**
     * Set by lockIntercept; while it is set, move events are never intercepted.
     */
    private boolean interceptLocked;
    private StartPageHeader header;
    private ValueAnimator headerAnimator;
    /**
     * Stays null if the pager's scroller could not be replaced.
     */
    private BoostScroller scroller;

    /**
     * Static entry points that reach the private state and actions of a given pager, for callers
     * that hold only the instance.
     */
    public static StartPageAdapter getPagerAdapter(StartPageViewPager pager) {
        return pager.getStartPagePagerAdapter();
    }

    public static void setHeaderOffset(StartPageViewPager pager, int offset) {
        pager.headerOffset = offset;
    }

    public static void updateHeaderPosition(StartPageViewPager pager) {
        pager.applyHeaderOffset();
    }

    public static boolean isHeaderFloating(StartPageViewPager pager) {
        return pager.headerVisible;
    }

    public static void refreshHeader(StartPageViewPager pager, int position) {
        pager.updateCurrentHeader(position);
    }

    public static void forceHeaderState(StartPageViewPager pager, boolean floating, boolean animate) {
        pager.setHeaderFloating(floating, animate);
    }

    @Override
    protected PageChangeDispatcher createDispatcher() {
        return new StartPageOnPageChangeListener(this);
    }

    public StartPageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        toggleThreshold = (int) context.getResources().getDimension(DimensionResources.start_page_toggle_header_threshold);
        headerAnimDuration = getContext().getResources().getInteger(DimenResources.start_page_view_pager_header_anim_duration);
        initScroller();
    }

    // Replaces the pager's scroller with a BoostScroller using the pager's interpolator.
    private void initScroller() {
        try {
            final Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            final Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);
            final Interpolator interpolator = (Interpolator) sInterpolator.get(null);
            scroller = new BoostScroller(getContext(), interpolator);
            mScroller.set(this, scroller);
        } catch (Exception e) {
            // Any failure, such as a missing field, leaves scroller null, and cancelScroll then
            // does nothing.
            scroller = null;
        }
    }

    private int getHeaderHiddenOffset() {
        // The strip height plus the current header's height, negated: a 48-pixel strip and a
        // 120-pixel header give -168. Needs tabStrip, so it is only valid after inflation.
        return -tabStrip.getHeight() - (header != null ? header.getHeaderHeight() : 0);
    }

    private StartPageAdapter getStartPagePagerAdapter() {
        return (StartPageAdapter) getAdapter();
    }

    private void updateCurrentHeader(int position) {
        StartPageHeader newHeader = getStartPagePagerAdapter().getItemAt(position);
        boolean headerChanged = (newHeader != header);
        // The outgoing header is reset to unscrolled and is disabled only when a different header
        // takes over; an unchanged header keeps its enabled state.
        if (header != null) {
            header.setScrollOffset(0);
            if (headerChanged) {
                header.setHeaderEnabled(false);
            }
        }
        header = newHeader;
        if (header != null) {
            applyHeaderOffset();
            if (headerChanged) {
                header.setHeaderEnabled(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction() & MotionEvent.ACTION_MASK;
        // After lockIntercept, moves stay with the child. The lock lifts on the next down event,
        // or on any other non-move event the base class declines to intercept.
        if (interceptLocked && action == MotionEvent.ACTION_MOVE) {
            return false;
        }
        boolean result = super.onInterceptTouchEvent(ev);
        if (!result || action == MotionEvent.ACTION_DOWN) {
            interceptLocked = false;
        }
        return result;
    }

    public void refreshCurrentHeader(int position) {
        if (position == getCurrentItem()) {
            updateCurrentHeader(position);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        assert adapter instanceof StartPageAdapter;
        ((StartPageAdapter) adapter).setPager(this);
        super.setAdapter(adapter);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The header is shown on every page change, animated only for smooth scrolls.
        setHeaderFloating(true, smoothScroll);
        if (smoothScroll) {
            cancelScroll();
        }
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        cancelScroll();
        super.setCurrentItem(item);
    }

    private void cancelScroll() {
        if (scroller != null) {
            scroller.enableBoost();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        if (tabStrip != null) {
            // Placing the strip at the scroll x plus the left padding keeps it at the same spot on
            // screen while the pages scroll horizontally; its vertical position is untouched.
            final int strX = getPaddingLeft() + x;
            tabStrip.layout(strX, tabStrip.getTop(), strX + tabStrip.getWidth(), tabStrip.getBottom());
        }
    }

    private void applyHeaderOffset() {
        // Clamped between -scrollAmount and 0, so the bar never moves down and never rises further
        // than the content has scrolled: an offset of -168 with a scroll of 50 gives -50.
        int offset = Math.min(0, Math.max(-scrollAmount, headerOffset));
        ViewHelper.setTranslationY(tabStrip, offset);
        if (header != null) {
            header.setScrollOffset(offset);
        }
    }

    private boolean isHeaderAnimating() {
        return headerAnimator != null && headerAnimator.isRunning();
    }

    private void setHeaderFloating(boolean floating, boolean animate) {
        // Only a change of state starts an animation; headerVisible flips at once, before the
        // animation ends.
        if (headerVisible != floating) {
            headerVisible = floating;
            if (headerAnimator != null) {
                headerAnimator.cancel();
            }
            // Showing runs from the hidden offset to 0 and hiding runs from 0 to the hidden
            // offset; any running animation is cancelled first, so only one animation drives the
            // listener.
            headerAnimator = ValueAnimator.ofInt(new int[]{floating ? getHeaderHiddenOffset() : 0, !floating ? getHeaderHiddenOffset() : 0});
            // Without animation the duration is 0, so the end value still reaches the listener.
            headerAnimator.setDuration(animate ? headerAnimDuration : 0L);
            headerAnimator.addUpdateListener(new PagerEventListener(this));
            headerAnimator.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tabStrip = (PagerTabStrip) findViewById(ResourceIds.start_page_tab_strip);
        tabStrip.setTabIndicatorColorResource(ColorResources.underline_color_red);
        // The resource holds a percentage, converted here to an alpha between 0 and 1.
        tabStrip.setNonPrimaryAlpha(getResources().getInteger(DimenResources.pager_non_primary_title_opacity_percent) / 100f);
        tabStrip.setTextColor(getResources().getColor(ColorResources.pager_title_color));
        tabStrip.setTextSize(2/*TypedValue.COMPLEX_UNIT_SP*/, getResources().getInteger(DimenResources.pager_title_size_sp));
        tabStrip.setTextSpacing(getResources().getDimensionPixelSize(DimensionResources.pager_tab_strip_header_spacing));
    }

    public boolean isLayingOutPages() {
        return inLayout;
    }

    private int computeHeaderLeft(StartPageHeader header, int position, int pageWidth) {
        int headerLeft = 0;
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            final ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor views such as the tab strip are not pages and are skipped.
            if (lp.isDecor) {
                continue;
            }
            final int childId = (Integer) child.getTag();
            int firstPos = getStartPagePagerAdapter().getPositionForId(childId);
            final StartPageHeader h = getStartPagePagerAdapter().getItemAt(firstPos);
            // The first page view whose page has no header serves as the anchor, and the header's
            // left is extrapolated from it in whole page strides. With a page width of 1000, a
            // margin of 20 and the anchor at page 3 with a left of 3060, a header at position 1
            // gets 3060 - 2 * 1020 = 1020. With no anchor, 0 is returned.
            if (h == null) {
                final int left = child.getLeft();
                headerLeft = left + (getPageMargin() + pageWidth) * (position - firstPos);
                break;
            }
        }
        return headerLeft;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Pages can call isLayingOutPages to recognise layout passes driven by the base class.
        inLayout = true;
        super.onLayout(changed, l, t, r, b);
        inLayout = false;
        final int count = getStartPagePagerAdapter().getCount();
        for (int pos = 0; pos < count; ++pos) {
            StartPageHeader header = getStartPagePagerAdapter().getItemAt(pos);
            if (header == null) {
                continue;
            }
            // Each header receives the current strip height before it is placed.
            header.setHeaderOffset(tabStrip.getHeight());

            final int height = b - t - getPaddingTop() - getPaddingBottom();
            int headerLeft = computeHeaderLeft(header, pos, r - l);
            final int actualLeft = headerLeft + getPaddingLeft();
            final int actualTop = getPaddingTop();
            final View view = header.getView();
            // Headers keep their measured width but are forced to the full content height, then
            // placed at the extrapolated left inside the padding.
            view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(actualLeft, actualTop, actualLeft + view.getMeasuredWidth(), actualTop + view.getMeasuredHeight());
        }
    }

    public void onHeaderScrolled(int pos, int scroll, int headerTop, int headerHeight) {
        // Only the page being shown may move the header.
        if (pos != getCurrentItem()) {
            return;
        }
        // The scroll is clamped to the range from 0 to headerHeight - headerTop.
        scroll = Math.max(Math.min(scroll, headerHeight - headerTop), 0);
        // While state is being restored the baseline follows the scroll, so restored positions
        // never count as scrolling past the threshold.
        if (restoringState) {
            scrollBaseline = scroll;
        } else {
            int distanceToBaseline = scrollBaseline - scrollAmount;
            int newDistanceToBaseLine = scrollBaseline - scroll;
            // When the scroll heads back toward the baseline, the baseline moves to the previous
            // position, so it marks the last turn: scrolling from 0 to 30 and back to 10 makes the
            // baseline 30.
            if (distanceToBaseline > 0 && newDistanceToBaseLine < distanceToBaseline ||
                    distanceToBaseline < 0 && newDistanceToBaseLine > distanceToBaseline) {
                scrollBaseline = scrollAmount;
            }
        }
        int delta = scrollAmount - scroll;
        scrollAmount = scroll;
        // Skipped while the header animates, so scroll updates don't compete with the animator.
        if (!isHeaderAnimating()) {
            if (!headerVisible) {
                // A hidden bar follows the scroll. Scrolling back by 20 lowers it by 20 pixels;
                // once it is fully shown it counts as visible again. Scrolling further forward
                // pushes it up no further than the hidden offset.
                headerOffset = Math.max(getHeaderHiddenOffset(), headerOffset + delta);
                if (headerOffset >= 0) {
                    headerVisible = true;
                    headerOffset = 0;
                }
            } else {
                // A visible bar hides, with animation, once the content has scrolled more than
                // toggleThreshold beyond the baseline.
                if (scrollAmount - scrollBaseline > toggleThreshold) {
                    setHeaderFloating(false, true);
                }
            }
            applyHeaderOffset();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The base state is nested under a key so that the header flag can be stored beside it.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putBoolean("headerFloating", headerVisible);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
            // Restored state is applied without animation.
            setHeaderFloating(bundle.getBoolean("headerFloating"), false);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public void restoreHierarchyState(SparseArray states) {
        // The flag makes onHeaderScrolled treat scroll reports from restoring children as a new
        // baseline.
        restoringState = true;
        super.restoreHierarchyState(states);
        restoringState = false;
    }

    public void lockIntercept() {
        // Holds until a down event, or another non-move event that the base class does not
        // intercept.
        interceptLocked = true;
    }
}
