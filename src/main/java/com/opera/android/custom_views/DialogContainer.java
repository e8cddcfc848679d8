/*
 * Container that takes all the space its spec allows for one dialog child, limits the child to
 * that space minus configurable paddings, and centers it. The paddings come from styled
 * attributes, and the vertical one is chosen by orientation. A click that reaches the container
 * itself pops the activity's fragment back stack, unless a Validatable listener reports it is
 * valid.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BaseActivity;
import unnamed.StyleableIds;
import unnamed.Validatable;
import unnamed.ViewUtils;

public class DialogContainer extends ViewGroup implements View.OnClickListener {
    public DialogContainer(Context context) {
        super(context);
    }

    public DialogContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DialogContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    public void setListener(Validatable listener) {
        mListener = listener;
    }

    public void removeBackground() {
        ViewUtils.setBackground(this, (Drawable) null);
    }

    @Override
    public void onFinishInflate() {
        // Registering here lets the container receive clicks that the child does not consume.
        setOnClickListener(this);
    }

    @Override
    public void dispatchSetPressed(boolean pressed) {
        // Don't forward press actions - the container doesn't do much
        // but does actually catch all clicks.
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // Measuring and layout use only child 0; any other child is never measured or placed.
        assert getChildCount() == 1;

        final View child = getChildAt(0);
        many_measurements: {
            // The first pass gives the child the parent's own specs.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            boolean changed = false;
            // Landscape means width > height, so a square area uses the portrait padding.
            final int maxPadding = width > height ? mLandscapePadding : mPortraitPadding;
            final int maxWidth = width - 2 * mHorizontalPadding;
            // A 1080x1920 area with horizontal padding 40 and portrait padding 100 gives maxWidth
            // 1000 and maxHeight 1720.
            final int maxHeight = height - 2 * maxPadding;
            int calculatedWidth = child.getMeasuredWidth();
            if (calculatedWidth > maxWidth) {
                changed = true;
                calculatedWidth = maxWidth;
            }
            int calculatedHeight = child.getMeasuredHeight();
            if (calculatedHeight > maxHeight) {
                changed = true;
                calculatedHeight = maxHeight;
            }

            if (!changed)
                break many_measurements; // require a single measurement

            // The second pass forces both dimensions exactly, including the one that was not
            // capped; a 1080x500 child is remeasured as exactly 1000x500.
            final int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(calculatedWidth, MeasureSpec.EXACTLY);
            final int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY);
            child.measure(widthMeasureSpec2, heightMeasureSpec2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        assert getChildCount() == 1;

        final View child = getChildAt(0);
        final int childWidth = child.getMeasuredWidth();
        final int childHeight = child.getMeasuredHeight();

        // Center the child
        final int x = (right - left - childWidth) / 2;
        final int y = (bottom - top - childHeight) / 2;
        child.layout(x, y, x + childWidth, y + childHeight);
    }

    @Override
    public void onClick(View v) {
        // The context must be a BaseActivity, since it is cast to one. With no listener, every
        // such click dismisses.
        if (mListener == null || !mListener.isValid()) {
            ((BaseActivity) getContext()).getSupportFragmentManager().popBackStack();
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.DialogContainer);
        // Each padding keeps its current value, 0 unless set, when its attribute is absent.
        mHorizontalPadding = a.getDimensionPixelSize(0, mHorizontalPadding);
        mPortraitPadding = a.getDimensionPixelSize(1, mPortraitPadding);
        mLandscapePadding = a.getDimensionPixelSize(2, mLandscapePadding);
        a.recycle();
    }

    private int mHorizontalPadding;
    private int mPortraitPadding;
    private int mLandscapePadding;
    private Validatable mListener;
}
