/*
 * Draws a section title in upper case with a solid divider bar along its bottom edge. Every
 * constructor reads the divider's height and colour from styled attributes. onMeasure grows the
 * height to make room for the bar and records the bar's rectangle, and onDraw paints that
 * rectangle after the text view's own drawing.
 */
package com.opera.android.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.opera.android.custom_views.StylingTextView;

import unnamed.StyleableIds;

public class Header extends StylingTextView {
    private Paint dividerPaint;
    private Rect dividerRect;

    private int dividerHeight;
    private int dividerColor;

    public Header(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public Header(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public Header(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Room for the divider is added to whatever height the parent offers, keeping its mode: an
        // at-most 100 with a 2-pixel divider becomes an at-most 102.
        height += dividerHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, mode));

        int measuredHeight = getMeasuredHeight();
        // The divider fills the bottom dividerHeight pixels across the full measured width.
        int top = measuredHeight - dividerHeight;
        int bottom = measuredHeight;
        int left = 0;
        int right = getMeasuredWidth();

        dividerRect.set(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(dividerRect, dividerPaint);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SettingsSection);
        int count = a.getIndexCount();
        for (int i = 0; i < count; ++i) {
            int attr = a.getIndex(i);
            // Index 0 of the attribute set is the divider height and index 1 its colour; either
            // one left unset stays 0, and then no divider is visible.
            switch (attr) {
                case 0:
                    dividerHeight = (int) a.getDimension(attr, 0);
                    break;
                case 1:
                    dividerColor = a.getColor(attr, 0);
                    break;
            }
        }
        a.recycle();

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerRect = new Rect();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The text is upper-cased in the default locale before the base class stores it.
        super.setText(text.toString().toUpperCase(), type);
    }
}
