/*
 * Styled text view that works as a checkable toggle. Each click flips mChecked, notifies an
 * optional CheckBoxVisitor, then runs the normal click handling. The checked flag reaches
 * drawables through the state_checked drawable state.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import unnamed.CheckBoxVisitor;

/**
 * A CheckBox similar to the android widget, but able to style the text.
 */
public class CheckBox extends StylingTextView implements Checkable {
    private CheckBoxVisitor mListener;

    public CheckBox(Context context) {
        super(context);
        setClickable(true);
        setFocusable(true);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
    }

    public CheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setClickable(true);
        setFocusable(true);
    }

    public void setListener(CheckBoxVisitor listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        // Toggling first means the visitor and any click listener already see the new state.
        toggle();
        if(mListener != null) {
            mListener.apply(this);
        }
        return super.performClick();
    }

    public void toggle() {
        setChecked(!mChecked);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        // Calls with the same value return early, so drawables refresh only on an actual change.
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved for state_checked, which mergeDrawableStates fills when the
        // box is checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    private boolean mChecked;

    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
}
