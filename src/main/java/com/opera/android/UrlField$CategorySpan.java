/*
 * Marks the start of an Editable with a single space that carries a zero-size AbsoluteSizeSpan, so
 * the marker takes position 0 but is drawn at size 0. addSpan inserts the marker only when hasSpan
 * finds none in the first character; removeSpan deletes that character.
 */
package com.opera.android;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

class UrlField$CategorySpan extends AbsoluteSizeSpan {
    /**
     * True when assertions are disabled for UrlField, which lets removeSpan skip its single-span
     * check.
     */
    private static final boolean assertionsOff;

    static {
        boolean z;
        if (UrlField.class.desiredAssertionStatus()) {
            z = false;
        } else {
            z = true;
        }
        assertionsOff = z;
    }

    private UrlField$CategorySpan() {
        super(0);
    }

    public static void addSpan(Editable editable) {
        if (!hasSpan(editable)) {
            SpannableString tmp = new SpannableString(" ");
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not drawn
            // into the zero-size span.
            tmp.setSpan(new UrlField$CategorySpan(), 0, 1, 33);
            editable.insert(0, tmp);
        }
    }

    public static boolean hasSpan(Editable editable) {
        // An empty Editable never has the marker; otherwise only the first character is inspected.
        if (TextUtils.isEmpty(editable) || editable.getSpans(0, 1, UrlField$CategorySpan.class).length <= 0) {
            return false;
        }
        return true;
    }

    public static void removeSpan(Editable editable) {
        if (!TextUtils.isEmpty(editable)) {
            UrlField$CategorySpan[] spans = editable.getSpans(0, 1, UrlField$CategorySpan.class);
            if (spans.length > 0) {
                // With assertions enabled, more than one marker span at the start throws
                // AssertionError. Otherwise exactly one character is deleted.
                if (assertionsOff || spans.length == 1) {
                    editable.delete(0, 1);
                    return;
                }
                throw new AssertionError();
            }
        }
    }
}
