/*
 * LinearLayout variant of the layout-direction client that also mirrors horizontal layouts for
 * RTL. While its own measure or layout pass runs, getChildAt gives the superclass the children in
 * reverse order, so the first child ends up on the right. Outside those passes, children are
 * indexed normally. Direction changes reapply spacing, request layout and reset children.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DirectionClient;
import unnamed.DirectionResolver;
import unnamed.LayoutDirectionUtils;
import unnamed.RtlSpacing;

public class LayoutDirectionLinearLayout extends LinearLayout implements DirectionClient {

    /**
     * True only for the duration of the superclass onMeasure or onLayout call.
     */
    private boolean inMeasureOrLayout;
    protected DirectionResolver layoutResolver;
    protected RtlSpacing layoutAttributes;

    public LayoutDirectionLinearLayout(Context context) {
        super(context);
        initLayoutDirection(context, null);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutDirection(context, attrs);
    }

    public LayoutDirectionLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initLayoutDirection(context, attrs);
    }

    private void initLayoutDirection(Context context, AttributeSet attrs) {
        layoutResolver = new DirectionResolver(context, this, attrs);
        layoutAttributes = RtlSpacing.fromAttributes(context, attrs);
    }

    @Override
    public DirectionResolver getLayoutDirectionResolver() {
        return layoutResolver;
    }

    @Override
    public DirectionClient getLayoutDirectionClientParent() {
        return LayoutDirectionUtils.findParentDirection(this);
    }

    @Override
    public void onLayoutDirectionChanged(boolean isRtl) {
        if (layoutAttributes != null) {
            layoutAttributes.apply(this);
        }
        requestLayout();
        LayoutDirectionUtils.resetChildren(this);
    }

    /**
     * While measuring or laying out a horizontal layout with RTL direction,
     * children are returned in reversed order.
     */
    @Override
    public View getChildAt(int index) {
        if (inMeasureOrLayout
                && getOrientation() == LinearLayout.HORIZONTAL
                && layoutResolver.getResolvedDirection() == View.LAYOUT_DIRECTION_RTL) {
            // Example: with 3 children, index 0 returns child 2 and index 2 returns child 0.
            return super.getChildAt(getChildCount() - 1 - index);
        }
        return super.getChildAt(index);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        layoutResolver.reset();
    }


    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The flag is set around the superclass call so that only its child lookups see the
        // reversed order.
        inMeasureOrLayout = true;
        super.onMeasure(widthSpec, heightSpec);
        inMeasureOrLayout = false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout must see the same reversed order as measure, or children would be placed using
        // sizes measured for other children.
        inMeasureOrLayout = true;
        super.onLayout(changed, l, t, r, b);
        inMeasureOrLayout = false;
    }


}
