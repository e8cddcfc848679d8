/*
 * A URL EditText that exposes the category-marker helpers and keeps the cursor from landing before
 * the marker at position 0.
 */
package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.custom_views.ObservableEditText;

public class UrlField extends ObservableEditText {
    public UrlField(Context context) {
        super(context);
    }

    public UrlField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean hasCategorySpan() {
        return UrlField$CategorySpan.hasSpan(getEditableText());
    }

    public void addCategorySpan() {
        UrlField$CategorySpan.addSpan(getEditableText());
    }

    public void removeCategorySpan() {
        UrlField$CategorySpan.removeSpan(getEditableText());
    }

    /**
     * When a selection starts at 0 while a marker exists, it is moved past the marker: (0,0)
     * becomes (1,1) and (0,5) becomes (1,5). The resulting callback starts at 1 and takes the
     * normal path.
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        if (selStart != 0 || length() <= 0 || !hasCategorySpan()) {
            super.onSelectionChanged(selStart, selEnd);
        } else {
            setSelection(selStart + 1, selEnd == 0 ? selEnd + 1 : selEnd);
        }
    }
}
