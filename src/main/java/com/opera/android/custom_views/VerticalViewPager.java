/*
 * Makes the library's horizontal pager scroll vertically. Touch coordinates are swapped before the
 * superclass sees them, and a wrapping transformer cancels each page's horizontal offset and moves
 * it down by its position. The caller's transformer, if any, runs inside that wrapper, and
 * setPageScale controls how much pages partly below the current one are shrunk.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager whose pages follow each other from top to bottom: the library pager keeps its own
 * horizontal bookkeeping, drags are read with x and y swapped, and every page is moved from its
 * horizontal slot to the vertical one after the page transformer has run.
 */
public class VerticalViewPager extends ViewPager {
    /**
     * The caller's transformer; when it is null, pages are only repositioned and scaled.
     */
    private unnamed.PageTransformer transformer;
    private float pageScaleX = 1.0f;
    private float pageScaleY = 1.0f;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wrapper is installed even with no caller transformer, because it is what stacks the
        // pages vertically.
        setPageTransformer(true, (unnamed.PageTransformer) null);
        setOverScrollMode(OVER_SCROLL_NEVER);
        android.support.v4.view.ViewCompat.setAccessibilityDelegate(this, new unnamed.PagerAccessibilityDelegate(this));
    }

    public void setPageTransformer(boolean reverseDrawingOrder, unnamed.PageTransformer transformer) {
        this.transformer = transformer;
        super.setPageTransformer(reverseDrawingOrder, new VerticalTransformer());
    }

    /** The scale a page coming up from below starts at; it reaches full size when it is current. */
    public void setPageScale(float scaleX, float scaleY) {
        pageScaleX = scaleX;
        pageScaleY = scaleY;
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth(), height = getHeight();
        if (width > 0 && height > 0) {
            // Coordinates are scaled as well as swapped, so a drag over the full height counts as
            // one over the full width: on a 400×800 view, y = 200 becomes x = 100. Before the view
            // has a size, the event is left unchanged.
            event.setLocation(event.getY() / height * width, event.getX() / width * height);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With an unchanged size the swap undoes itself, so calling it a second time restores the
        // original coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // The children get the event as it came.
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    private class VerticalTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // Resets first, so translation and scale from an earlier call do not build up; both
            // the caller's transformer and the lines below work from the page's current values.
            page.setTranslationY(0.0f);
            page.setScaleX(1.0f);
            page.setScaleY(1.0f);
            if (transformer != null) {
                transformer.transformPage(page, position);
            }
            // Cancels the pager's horizontal offset of position widths and moves the page down by
            // position heights, so on an 800-tall page, position 1 sits at y = 800.
            page.setTranslationX(-position * page.getWidth());
            page.setTranslationY(page.getTranslationY() + position * page.getHeight());
            // Only pages between the current page and the next one are shrunk. With scale 0.8 at
            // position 0.5 the factor is 1 - 0.2 × 0.5 = 0.9, and it reaches 1 at position 0.
            if (position > 0.0f && position < 1.0f) {
                page.setScaleX(page.getScaleX() * (1.0f - (1.0f - pageScaleX) * position));
                page.setScaleY(page.getScaleY() * (1.0f - (1.0f - pageScaleY) * position));
            }
        }
    }
}
