/*
 * Spacer view that measures to the size its parent offers, clamped between minimum and maximum
 * sizes. Maximums come from the view's own styled attributes and minimums from the base View
 * attribute set, both read at construction. The setters only store the limits, so later calls take
 * effect at the next measure.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableIds;

/**
 * A view that takes all available space, bounded by minimum and maximum sizes.
 */
public class DynamicSpaceView extends View {

    public DynamicSpaceView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public DynamicSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DynamicSpaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int calculatedWidth;
        int calculatedHeight;

        // The spec mode is ignored and only the size is used, so a spec of size 0 yields the
        // minimum.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // take all available space, up to the given limits
        calculatedWidth = Math.min(mMaxWidth, width);
        // The minimum is applied last, so it wins when it is larger than the maximum: with max
        // 300, min 400 and 500 available, the result is 400.
        calculatedWidth = Math.max(mMinWidth, calculatedWidth);
        calculatedHeight = Math.min(mMaxHeight, height);
        calculatedHeight = Math.max(mMinHeight, calculatedHeight);

        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    @Override
    public void setMinimumWidth(int minWidth) {
        // Stores only this field without calling View's version; onMeasure reads the field.
        mMinWidth = minWidth;
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        mMinHeight = minHeight;
    }

    public void setMaximumWidth(int maxWidth) {
        mMaxWidth = maxWidth;
    }

    public void setMaximumHeight(int maxHeight) {
        mMaxHeight = maxHeight;
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a;

        final int[] viewStyle = StyleableIds.DynamicSpaceView;
        a = context.obtainStyledAttributes(attributeSet, viewStyle);
        // Only attributes present in the set are visited; absent ones keep their field defaults.
        for (int i = 0, e = a.getIndexCount(); i < e; ++i) {
            int attr = a.getIndex(i);

            switch (attr) {
            case 0:
                setMaximumWidth(a.getDimensionPixelSize(attr, mMaxWidth));
                break;
            case 1:
                setMaximumHeight(a.getDimensionPixelSize(attr, mMaxHeight));
                break;
            }
        }
        a.recycle();

        final int[] baseStyle = StyleableIds.View;
        // The second pass reads the minimums from the base View attributes, which have their own
        // index numbering.
        a = context.obtainStyledAttributes(attributeSet, baseStyle);
        for (int i = 0, e = a.getIndexCount(); i < e; ++i) {
            int attr = a.getIndex(i);

            switch (attr) {
            case 34:
                setMinimumWidth(a.getDimensionPixelSize(attr, mMinWidth));
                break;
            case 35:
                setMinimumHeight(a.getDimensionPixelSize(attr, mMinHeight));
                break;
            }
        }
        a.recycle();
    }

    private int mMinWidth = 0;
    private int mMinHeight = 0;
    /**
     * The default ceiling is large, so the available size normally wins.
     */
    private int mMaxWidth = 10000;
    private int mMaxHeight = 10000;
}
