/*
 * Spinner that can close its open dropdown from code by reflection. It reads the spinner's
 * internal mPopup object, asks it isShowing, and calls dismiss only when that returns true.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.MarginReflector;

public class DismissablePopupSpinner extends android.widget.Spinner {
    public DismissablePopupSpinner(Context context) {
        super(context);
    }

    public DismissablePopupSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DismissablePopupSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void dismissPopup() {
        Object popup = MarginReflector.getFieldValue(this, "mPopup");
        if (popup != null) {
            Boolean isShowing = (Boolean) MarginReflector.invokeMethod(popup, "isShowing", null, new Object[0]);
            // A null result counts as not showing, so dismiss is not attempted.
            if (isShowing != null && isShowing)
                MarginReflector.invokeMethod(popup, "dismiss", null, new Object[0]);
        }
    }
}
