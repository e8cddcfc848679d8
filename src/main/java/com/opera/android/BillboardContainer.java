/*
 * Frame layout that can paint a dimming shade over itself and its children. The shade colour comes
 * from the menu_bg_shade resource. setDimEnabled switches the shade and repaints only when the
 * value actually changes.
 */
package com.opera.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ColorResources;

/**
 * A {@link FrameLayout} with dimming capabilities.
 */
public class BillboardContainer extends FrameLayout {

    private boolean dimEnabled;
    private final Paint dimPaint = new Paint();

    public BillboardContainer(Context context) {
        this(context, null);
    }

    public BillboardContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillboardContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Clears the will-not-draw flag so the layout's own draw pass runs, which the shade
        // painting in draw depends on.
        setWillNotDraw(false);
        dimPaint.setColor(getResources().getColor(ColorResources.menu_bg_shade));
    }

    void setDimEnabled(boolean dimEnabled) {
        if (dimEnabled != this.dimEnabled) {
            this.dimEnabled = dimEnabled;
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The shade is painted after super.draw, so it covers the children as well.
        super.draw(canvas);
        if (dimEnabled) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        }
    }

}
