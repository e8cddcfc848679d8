/*
 * Detects soft keyboard visibility from height changes during measurement, and posts a
 * KeyboardVisibilityEvent on the event bus when the state flips.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.DisplayInfo;
import unnamed.EventBus;
import unnamed.KeyboardVisibilityEvent;

public class KeyboardDetectingFrameLayout extends FrameLayout {

    /**
     * Minimum gap between the display height and this view's height that counts as a keyboard;
     * shared by all instances and raised for one specific device.
     */
    static private int keyboardThreshold = 100;

    private boolean keyboardVisible;

    public KeyboardDetectingFrameLayout(Context context) {
        super(context);
    }

    public KeyboardDetectingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetectingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    static {
        // Use a higher threshold on the Meizu mx2.
        if ("Meizu".equalsIgnoreCase(Build.MANUFACTURER) && "mx2".equalsIgnoreCase(Build.DEVICE)) {
            keyboardThreshold = 160;
        }
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Read before super.onMeasure, so it still holds the height from the previous pass.
        int oldHeight = getMeasuredHeight();
        int newHeight = View.MeasureSpec.getSize(heightSpec);

        if (oldHeight != newHeight) {
            // Example: a display height of 1280 and a new height of 1100 differ by 180, which is
            // above 100, so the keyboard counts as visible.
            boolean isKeyboardVisible = DisplayInfo.getHeight() - newHeight > keyboardThreshold;
            // Only transitions are posted; starting from false, a first measure posts only if it
            // finds the keyboard visible.
            if (isKeyboardVisible != keyboardVisible) {
                keyboardVisible = isKeyboardVisible;
                EventBus.post(new KeyboardVisibilityEvent(isKeyboardVisible));
            }
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
