/*
 * Pager title strip that zeroes a private alpha field of its parent, can confine its titles to a
 * centred band no wider than maxWidth, and honours a translationY set through ViewHelper on
 * platforms before Honeycomb. On those platforms the hit rectangle and touch dispatch are shifted
 * by that translation, so touches land where the strip is drawn. Only the two-argument constructor
 * reads maxWidth from layout attributes.
 */
package com.opera.android.startpage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.PagerTabStrip;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;

import unnamed.StyleableIds;
import com.nineoldandroids.view.ViewHelper;

public class StartPagePagerTabStrip extends PagerTabStrip {
    /**
     * Pixels the last measure added to the base left and right padding, kept so the base padding
     * can be recovered on the next measure.
     */
    private int leftExtra;
    private int rightExtra;
    /**
     * Largest width in pixels the titles may span; a value that is not positive, or not below the
     * available width, leaves the base padding in place.
     */
    int maxWidth = -1;

    public StartPagePagerTabStrip(Context context) {
        super(context);
        disableParentField();
    }

    public StartPagePagerTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableParentField();
        readAttributes(context, attrs);
    }

    // Sets the parent's private int field "mTabAlpha" to 0 via reflection.
    private void disableParentField() {
        Field offscreenField;
        try {
            offscreenField = PagerTabStrip.class.getDeclaredField("mTabAlpha");
        } catch (NoSuchFieldException e) {
            // Without the field the strip keeps the parent's value; failures while setting it are
            // ignored.
            return;
        }
        try {
            offscreenField.setAccessible(true);
            offscreenField.setInt(this, 0);
        } catch (IllegalArgumentException e) {
        } catch (IllegalAccessException e) {
        }
    }

    @Override
    public void getHitRect(Rect outRect) {
        super.getHitRect(outRect);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Allowance for pre-honeycomb devices where view's translationY property is not available
            final float translationY = ViewHelper.getTranslationY(this);
            outRect.top += translationY;
            outRect.bottom += translationY;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Allowance for pre-honeycomb devices where view's translationY property is not available
            final float translationY = ViewHelper.getTranslationY(this);
            // The event is shifted into the strip's untranslated coordinates for dispatch and
            // shifted back afterwards, because the caller still owns it.
            ev.offsetLocation(0, -translationY);
            boolean handled = super.dispatchTouchEvent(ev);
            ev.offsetLocation(0, translationY);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = View.MeasureSpec.getSize(widthMeasureSpec);
        // Subtracting the stored extras recovers the padding as it was before this method last
        // changed it.
        int baseLeft = getPaddingLeft() - leftExtra;
        int baseRight = getPaddingRight() - rightExtra;
        int l = baseLeft;
        int r = baseRight;
        if (maxWidth > 0 && maxWidth < w) {
            int extra = (w - maxWidth);
            // With a width of 1000, a maxWidth of 600 and base padding of 10 on each side, extra
            // is 400, giving 200 on each side and extras of 190; the next measure sees padding 200
            // minus 190 and gets the base of 10 back.
            l = extra / 2 - (baseRight - baseLeft);
            r = extra - l;
        }
        leftExtra = l - baseLeft;
        rightExtra = r - baseRight;
        setPadding(l, getPaddingTop(), r, getPaddingBottom());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.StartPagePagerTabStrip);
        // Index 0 of the attribute set; if it is absent, maxWidth keeps -1.
        maxWidth = a.getDimensionPixelSize(0, maxWidth);
        a.recycle();
    }
}
