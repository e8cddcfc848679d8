/*
 * ListView that draws extra layers over its rows after dispatchDraw: an optional divider
 * decoration, then an optional edge fade scaled by the top and bottom fading-edge strengths. When
 * the FPS counter is globally enabled, one is created lazily and ticked each frame. A flag can
 * keep scroll bars from waking while scrolling. Layers that the attributes or factory left null
 * are skipped.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.FpsCounter;
import unnamed.ListDivider;
import unnamed.ScrollEdgeEffect;
import unnamed.StyleableIds;

/**
 * A stock {@link ListView} that fades out at the edges when scrolling.
 */
public class FadingListView extends ListView {
    public FadingListView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FadingListView(Context context, AttributeSet attrs, int defStyle) {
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
        // Rows are drawn first, so the decoration and the fade sit on top of them.
        super.dispatchDraw(canvas);
        if (mDecoration != null)
            mDecoration.draw(canvas);
        if (mFadeEdge != null)
            mFadeEdge.drawAdapter(canvas, this, getTopFadingEdgeStrength(), getBottomFadingEdgeStrength());
    }

    private void setFadeEdgeColor(int color) {
        mFadeEdge = new ScrollEdgeEffect(getContext(), color);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.FadingListView);
        for (int i = 0, e = a.getIndexCount(); i < e; ++i) {
            int attr = a.getIndex(i);

            switch (attr) {
            case 0:
                // The fade effect is created only when this attribute is present in the set, since
                // only present indices are visited.
                setFadeEdgeColor(a.getColor(attr, Color.WHITE));
                break;
            }
        }
        a.recycle();

        context.getResources();
        // The divider decoration is built from the same attribute set.
        mDecoration = ListDivider.create(this, context, attrs);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean awakenScrollBars() {
        // Each of the three awakenScrollBars overloads checks the flag, so every wake request is
        // refused while it is set.
        return mSuppressAwakenScrollBars ? false : super.awakenScrollBars();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean awakenScrollBars(int startDelay) {
        return mSuppressAwakenScrollBars ? false : super.awakenScrollBars(startDelay);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
        return mSuppressAwakenScrollBars ? false : super.awakenScrollBars(startDelay, invalidate);
    }

    /**
     * Suppress scroll bar of the ListView from showing when scrolling.
     *
     * @param suppress
     *            To true to suppress the scroll bar, to false to unsuppress it
     */
    public void setSuppressAwakenScrollBars(boolean suppress) {
        mSuppressAwakenScrollBars = suppress;
    }

    private ScrollEdgeEffect mFadeEdge;
    private boolean mSuppressAwakenScrollBars;
    private ListDivider mDecoration;
    private FpsCounter mDebugOverlay;

}
