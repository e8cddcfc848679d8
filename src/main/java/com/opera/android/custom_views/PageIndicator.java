/*
 * Draws one indicator per ViewPager page in a row and marks the current page. setViewPager
 * registers this view as the pager's page-change listener, so onPageSelected feeds
 * setSelectedPage, which triggers a redraw. onMeasure and onDraw both size everything from the
 * drawable's intrinsic size, the spacing attribute and the adapter's page count. Until a drawable,
 * a pager and its adapter all exist, onDraw draws nothing and onMeasure falls back to the
 * superclass.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import unnamed.PageChangeListener;
import unnamed.StyleableIds;

public class PageIndicator extends View implements PageChangeListener {

    private Drawable indicatorDrawable;

    private ViewPager viewPager;

    private int selectedPage;

    private int spacing;

    /**
     * Passed to setState for the current page so a state-list drawable shows its selected look;
     * the empty array gives the default look for the other pages.
     */
    private final int[] selectedState = new int[] { android.R.attr.state_selected };

    private final int[] unselectedState = new int[] {};

    public PageIndicator(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * ViewPager keeps a single listener through setOnPageChangeListener, so this replaces any
     * listener set there before. Layout is requested because the measured width depends on the
     * page count.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(this);
        requestLayout();
    }

    /**
     * Redraws only when the page really changes.
     */
    public void setSelectedPage(int selectedPage) {
        if (this.selectedPage != selectedPage) {
            this.selectedPage = selectedPage;
            invalidate();
        }
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setSelectedPage(position);
    }

    /**
     * Attribute index 0 supplies the indicator drawable and index 1 the gap between indicators in
     * pixels; any other index is ignored.
     */
    private void readAttributes(Context context, AttributeSet attributeSet) {
        final TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableIds.PageIndicator);
        final int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            final int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    indicatorDrawable = getResources().getDrawable(a.getResourceId(attr, 0));
                    break;
                case 1:
                    spacing = a.getDimensionPixelSize(attr, 0);
                    break;
            }
        }
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a drawable, a pager and its adapter are set.
        if (indicatorDrawable != null && viewPager != null && viewPager.getAdapter() != null) {
            final int width = indicatorDrawable.getIntrinsicWidth();
            final int height = indicatorDrawable.getIntrinsicHeight();
            final int left = getPaddingLeft();
            final int top = getPaddingTop();
            int adapterCount = viewPager.getAdapter().getCount();
            // One drawable instance is reused, so its state and bounds are reset before each draw.
            // Example: width 10, spacing 4 and left padding 2 place page 2 from x 30 to 40.
            for (int i = 0; i < adapterCount; i++) {
                indicatorDrawable.setState(i == selectedPage ? selectedState : unselectedState);
                int l = left + (width + spacing) * i;
                indicatorDrawable.setBounds(l, top, l + width, top + height);
                indicatorDrawable.draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (indicatorDrawable != null && viewPager != null && viewPager.getAdapter() != null) {
            int pageCount = viewPager.getAdapter().getCount();
            int totalWidthSpacings = spacing * (pageCount - 1);
            // Example: 3 pages of width 10 with spacing 4 give 30 + 8 plus the horizontal padding.
            // Math.max still reserves one indicator width when the adapter has no pages.
            int preferredWidth = Math.max(pageCount, 1) * indicatorDrawable.getIntrinsicWidth() + totalWidthSpacings
                    + getPaddingLeft() + getPaddingRight();
            int preferredHeight = indicatorDrawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(preferredWidth, preferredHeight);
        } else {
            super.onMeasure(50, 10);
        }
    }
}
