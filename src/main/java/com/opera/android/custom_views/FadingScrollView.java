/*
 * ScrollView that draws an edge fade over its content after dispatchDraw when a fade colour
 * attribute is given. While the FPS counter is globally enabled, it ticks a lazily created counter
 * each frame.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.FpsCounter;
import unnamed.ScrollEdgeEffect;
import unnamed.StyleableIds;

/**
 * A stock {@link ScrollView} that fades out at the edges when scrolling.
 */
public class FadingScrollView extends ScrollView {
    public FadingScrollView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FadingScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (FpsCounter.isEnabled()) {
            if(mDebugOverlay == null)
                mDebugOverlay = new FpsCounter(getClass().getSimpleName(), this);
            mDebugOverlay.onFrame();
        }
        super.dispatchDraw(canvas);
        if (mFadeEdge != null)
            mFadeEdge.draw(canvas, this);

    }

    private void setFadeEdgeColor(int color) {
        mFadeEdge = new ScrollEdgeEffect(getContext(), color);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.FadingScrollView);
        for (int i = 0, e = a.getIndexCount(); i < e; ++i) {
            int attr = a.getIndex(i);

            switch (attr) {
            case 0:
                // mFadeEdge is created only when this attribute appears, so without it no fade is
                // drawn.
                setFadeEdgeColor(a.getColor(attr, Color.WHITE));
                break;
            }
        }
        a.recycle();
    }


    private ScrollEdgeEffect mFadeEdge;
    private FpsCounter mDebugOverlay;
}
