/*
 * Draws a tab whose contents fade out over a horizontal range set through setFadeRange, so a tab
 * cut by the scroller's edge dissolves rather than being clipped. When the range is non-empty and
 * overlaps the view, children are drawn into an offscreen layer and a gradient rectangle is
 * painted over them with DST_OUT, erasing content where the gradient is opaque. Equal start and
 * end turn the effect off. One gradient, sized by the tab_bar_fade dimension, is shared by all
 * instances.
 */
package com.opera.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import unnamed.DimensionResources;
import unnamed.PrivateModeLinearLayout;

public class TabBar$Item extends PrivateModeLinearLayout
{
    /**
     * Runs from opaque at x 0 to transparent at the fade width and clamps beyond, so each draw
     * only changes its local matrix.
     */
    private static LinearGradient fadeGradient = null;
    private int fadeStart;
    private int fadeEnd;
    private boolean fadeReversed;
    private final Rect clipRect = new Rect();
    private final Paint fadePaint = new Paint();
    private final Matrix fadeMatrix = new Matrix();

    private static void ensureFadeGradient(Context context)
    {
        if (fadeGradient == null)
        {
            int fade = context.getResources().getDimensionPixelSize(DimensionResources.tab_bar_fade);
            fadeGradient = new LinearGradient(0.0F, 0.0F, (float)fade, 0.0F, -16777216, 0, Shader.TileMode.CLAMP);
        }

    }

    public TabBar$Item(Context context)
    {
        super(context);
    }

    public TabBar$Item(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TabBar$Item(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        this.setWillNotDraw(false);
        this.setDrawingCacheEnabled(false);
        this.setAlwaysDrawnWithCacheEnabled(false);
        // DST_OUT removes destination alpha in proportion to the paint's alpha, so opaque gradient
        // areas erase the tab.
        this.fadePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * Invalidates only when something changed, since the scroller calls this after every scroll.
     */
    public void setFadeRange(int start, int end, boolean reversed)
    {
        if (start != this.fadeStart || end != this.fadeEnd || this.fadeReversed != reversed)
        {
            this.fadeStart = start;
            this.fadeEnd = end;
            this.fadeReversed = reversed;
            this.invalidate();
        }

    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {
        int width = this.getWidth();
        if (this.fadeStart != this.fadeEnd && this.fadeStart < width && this.fadeEnd > 0)
        {
            int height = this.getHeight();
            ensureFadeGradient(this.getContext());
            int layerCount = canvas.getSaveCount();
            canvas.saveLayer((RectF)null, (Paint)null, 31);
            super.dispatchDraw(canvas);
            // Reversed (start edge): opaque at fadeStart, transparent at fadeStart plus the fade
            // width, fully erased before fadeStart. Otherwise the gradient is mirrored about
            // fadeEnd: transparent at fadeEnd minus the fade width, fully erased from fadeEnd on.
            if (this.fadeReversed)
            {
                this.fadeMatrix.setTranslate((float)this.fadeStart, 0.0F);
            }
            else
            {
                this.fadeMatrix.setScale(-1.0F, 1.0F);
                this.fadeMatrix.postTranslate((float)this.fadeEnd, 0.0F);
            }

            fadeGradient.setLocalMatrix(this.fadeMatrix);
            this.fadePaint.setShader(fadeGradient);
            this.clipRect.set(0, 0, width, height);
            canvas.drawRect(this.clipRect, this.fadePaint);
            canvas.restoreToCount(layerCount);
        }
        else
        {
            super.dispatchDraw(canvas);
        }

    }
}
