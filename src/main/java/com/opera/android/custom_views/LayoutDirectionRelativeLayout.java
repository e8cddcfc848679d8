/*
 * RelativeLayout that takes part in the layout-direction tree and whose children carry
 * AlignedLayoutParams. On a direction change it reapplies its own spacing, then calls each child's
 * applyRules with a flag taken from the view's RTL state, then requests layout and resets its
 * children. The layout-param overrides give inflated and default children AlignedLayoutParams.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import unnamed.AlignedLayoutParams;
import unnamed.DirectionClient;
import unnamed.DirectionResolver;
import unnamed.LayoutDirectionUtils;
import unnamed.RtlSpacing;

public class LayoutDirectionRelativeLayout extends RelativeLayout implements DirectionClient {

    protected DirectionResolver layoutResolver;
    protected RtlSpacing layoutAttributes;

    public LayoutDirectionRelativeLayout(Context context) {
        super(context);
        initLayoutDirection(context, null);
    }

    public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutDirection(context, attrs);
    }

    public LayoutDirectionRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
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

        // True when this view is RTL; passed unchanged to every child's applyRules.
        boolean inverse = LayoutDirectionUtils.isRtlView(this);
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            // Only children carrying AlignedLayoutParams have rules to apply.
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            if (childParams instanceof AlignedLayoutParams) {
                ((AlignedLayoutParams) childParams).applyRules(child, inverse);
            }
        }

        requestLayout();
        LayoutDirectionUtils.resetChildren(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resetting on attach makes the resolver resolve the direction again under the current
        // parent.
        layoutResolver.reset();
    }

    // Inject auto-aligned layout parameters.

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams eckPlease) {
        // Only AlignedLayoutParams pass this check; when a child is added with other params,
        // ViewGroup replaces them by calling generateLayoutParams with those params.
        return eckPlease instanceof AlignedLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get AlignedLayoutParams built with no attributes.
        return new AlignedLayoutParams(getContext(), null);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflated children get AlignedLayoutParams read from their XML attributes.
        return new AlignedLayoutParams(getContext(), attrs);
    }

}
