/*
 * FrameLayout that lets a ScrollListener react to each measurement and ask for a second measure
 * pass with the same specs.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ScrollListener;

public class ObservableFrameLayout extends FrameLayout {
    private ScrollListener listener;

    public ObservableFrameLayout(Context context) {
        super(context);
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableFrameLayout(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The listener sees the result of the first pass and returns true to have the layout
        // measured again.
        if (listener != null
                && listener.onScrolled(this, widthSpec, heightSpec)) {
            // Measure again when the listener asks for it.
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
