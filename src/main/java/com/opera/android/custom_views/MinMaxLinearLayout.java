/*
 * Places children one after another along one axis. Each child is measured, clamped to its
 * MinMaxLayoutParams bounds and re-measured if needed; the summed size is then clamped to the
 * layout's own bounds and fitted to the parent's spec. onLayout only positions children at their
 * measured sizes, so it depends on onMeasure having run.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.MinMaxLayoutParams;
import unnamed.StyleableIds;

/**
 * Stacks its children in a row (orientation 0) or a column (1). Every child, and the layout
 * itself, is kept between its minimum and maximum size; a bound of 0 or WRAP_CONTENT is no bound.
 */
public class MinMaxLinearLayout extends ViewGroup {
    private boolean vertical;
    /**
     * The layout's own bounds in pixels; they stay 0, meaning unbounded, when the view is created
     * in code without attributes.
     */
    private int minWidth, minHeight, maxWidth, maxHeight;

    public MinMaxLinearLayout(Context context) {
        super(context);
    }

    public MinMaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.MinMaxLinearLayout);
        vertical = a.getInt(StyleableIds.MinMaxLinearLayout_orientation, 0) == 1;
        minWidth = a.getDimensionPixelSize(StyleableIds.MinMaxLinearLayout_minWidth, 0);
        minHeight = a.getDimensionPixelSize(StyleableIds.MinMaxLinearLayout_minHeight, 0);
        maxWidth = a.getDimensionPixelSize(StyleableIds.MinMaxLinearLayout_maxWidth, 0);
        maxHeight = a.getDimensionPixelSize(StyleableIds.MinMaxLinearLayout_maxHeight, 0);
        a.recycle();
    }

    /**
     * Any bound of 0 or less is skipped, which covers WRAP_CONTENT (-2) and MATCH_PARENT (-1). Max
     * is applied before min, so min wins when they conflict: clamp(100, 80, 60) first gives 60,
     * then 80.
     */
    private static int clamp(int size, int min, int max) {
        if (max > 0 && size > max) size = max;
        return (min > 0 && size < min) ? min : size;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MinMaxLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // along sums child sizes on the stacking axis; across keeps the largest child size on the
        // other axis.
        int along = 0, across = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children take no space and are skipped in onLayout as well, which keeps the two
            // passes in step.
            if (child.getVisibility() == GONE) continue;
            // Each child is offered the full parent spec minus padding, not just the space left
            // after earlier children, so the total can exceed what the parent offered.
            measureChild(child, widthSpec, heightSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child.getLayoutParams() instanceof MinMaxLayoutParams) {
                MinMaxLayoutParams lp = (MinMaxLayoutParams) child.getLayoutParams();
                w = clamp(w, lp.minWidth, lp.maxWidth);
                h = clamp(h, lp.minHeight, lp.maxHeight);
                if (w != child.getMeasuredWidth() || h != child.getMeasuredHeight()) {
                    // The re-measure with EXACTLY specs is needed because onLayout uses measured
                    // sizes; only children whose size was clamped are measured twice.
                    child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
                }
            }
            along += vertical ? h : w;
            across = Math.max(across, vertical ? w : h);
        }
        int w = (vertical ? across : along) + getPaddingLeft() + getPaddingRight();
        int h = (vertical ? along : across) + getPaddingTop() + getPaddingBottom();
        // resolveSize fits the clamped size to the parent's spec. For example, content of 300 with
        // maxWidth 200 gives 200, and an AT_MOST 150 spec lowers that to 150.
        setMeasuredDimension(resolveSize(clamp(w, minWidth, maxWidth), widthSpec), resolveSize(clamp(h, minHeight, maxHeight), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children start at the top-left padding with no gravity or margins, so they are never
        // centered on the cross axis.
        int x = getPaddingLeft(), y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            if (vertical) y += child.getMeasuredHeight(); else x += child.getMeasuredWidth();
        }
    }
}
