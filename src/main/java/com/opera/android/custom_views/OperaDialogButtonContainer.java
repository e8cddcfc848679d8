/*
 * Reads one maximum width from styled attributes. At measure time, it counts GONE children to
 * decide whether to shrink the width spec before LinearLayout measures.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.StyleableIds;

/**
 * Button container that limits its width when only one child is visible.
 */
public class OperaDialogButtonContainer extends LinearLayout {
    /**
     * Pixels from styleable index 0; the value 0, which the one-argument constructor also leaves
     * in place, disables the cap.
     */
    private int maxButtonWidth;

    public OperaDialogButtonContainer(Context context) {
        super(context);
    }

    public OperaDialogButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public OperaDialogButtonContainer(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
        assert defStyle == 0;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray style = context.obtainStyledAttributes(attrs, StyleableIds.OperaDialogButtonContainer);
        maxButtonWidth = style.getDimensionPixelSize(0, 0);
        style.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int hiddenCount = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            if (getChildAt(i).getVisibility() == View.GONE) {
                ++hiddenCount;
            }
        }
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Counts only GONE children, so INVISIBLE ones still count as visible, and with no
        // children the condition never holds. Example: an AT_MOST 600 spec with a 300 maximum
        // becomes AT_MOST 300, keeping the mode.
        if (hiddenCount == childCount - 1 && maxWidth > 0 && maxButtonWidth > 0 && maxWidth > maxButtonWidth) {
            // Only one child is visible, cap its width
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxButtonWidth, MeasureSpec.getMode(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
