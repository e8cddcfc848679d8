/*
 * FrameLayout that takes part in a layout-direction tree. It owns a DirectionResolver built from
 * its attributes and finds its direction parent through LayoutDirectionUtils. On a direction
 * change it reapplies its start/end spacing, requests layout and resets its children.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.DirectionClient;
import unnamed.DirectionResolver;
import unnamed.LayoutDirectionUtils;
import unnamed.RtlSpacing;

public class LayoutDirectionFrameLayout extends FrameLayout implements DirectionClient {

    protected DirectionResolver layoutResolver;
    protected RtlSpacing layoutAttributes;

    public LayoutDirectionFrameLayout(Context context) {
        super(context);
        initLayoutDirection(context, null);
    }

    public LayoutDirectionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutDirection(context, attrs);
    }

    public LayoutDirectionFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayoutDirection(context, attrs);
    }

    private void initLayoutDirection(Context context, AttributeSet attrs) {
        layoutResolver = new DirectionResolver(context, this, attrs);
        // May be null, so onLayoutDirectionChanged checks it before applying it.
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
        // Children are reset last, after this view's own spacing has been updated and layout
        // requested.
        LayoutDirectionUtils.resetChildren(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resetting on attach makes the resolver work out the direction again under the current
        // parent.
        layoutResolver.reset();
    }

}
