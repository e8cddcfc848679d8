/*
 * Button that adds a landscape_mode drawable state when not in portrait mode, so state-list
 * drawables can pick landscape images. The mode comes from a styled boolean at construction and
 * from later setPortraitMode calls.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.AttrResources;
import unnamed.PortraitModeListener;
import unnamed.StyleableIds;

public class OrientationButton extends PrivateStateButton implements PortraitModeListener {

    /**
     * Extra drawable state merged in while in landscape mode.
     */
    private static final int[] landscapeModeStates = new int[] {
        AttrResources.landscape_mode };

    private boolean landscapeMode;

    public OrientationButton(Context context) {
        super(context);
    }

    public OrientationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OrientationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray styles = context.obtainStyledAttributes(attrs,
                StyleableIds.OrientationableView);
        // Styleable index 0 is read as landscape (default false) and inverted into portrait mode;
        // the one-argument constructor skips this and stays in portrait.
        setPortraitMode(!styles.getBoolean(0, false));
        styles.recycle();
    }

    @Override
    public void setPortraitMode(boolean portraitMode) {
        // Equality with landscapeMode means the requested mode differs from the current one;
        // repeated calls with the same mode do nothing.
        if (portraitMode == landscapeMode) {
            landscapeMode = !portraitMode;
            refreshDrawableState();
            // Refresh the drawable, so that the image switches
            Drawable image = getDrawable();
            if (image != null) {
                // Setting null and then the same drawable makes the view apply the drawable again,
                // so it picks up the new state.
                setImageDrawable(null);
                setImageDrawable(image);
            }
        }
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (landscapeMode) {
            // Reserves room for the extra state before merging it in.
            drawableState = super.onCreateDrawableState(extraSpace
                    + landscapeModeStates.length);
            mergeDrawableStates(drawableState, landscapeModeStates);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }
}
