/*
 * Adds a landscape_mode drawable state to a styled text view so state-list drawables and colors
 * can differ by orientation. The mode comes from the XML attribute at construction or from
 * setPortraitMode later. A change calls refreshDrawableState, which rebuilds the state through
 * onCreateDrawableState.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import unnamed.AttrResources;
import unnamed.PortraitModeListener;
import unnamed.StyleableIds;

/**
 * A text view that can add one extra drawable state: landscape_mode.
 */
public class OrientationTextView extends StylingTextView implements PortraitModeListener{

	private static final int[] landscapeState = new int[] { AttrResources.landscape_mode };
	private boolean landscape;

	/**
	 * No attributes are read here, so a view made this way starts in portrait.
	 */
	public OrientationTextView(Context context) {
		super(context);
	}

	public OrientationTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public OrientationTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
	
	private void readAttributes(Context context, AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.OrientationableView);
		// Index 0 of the OrientationableView attributes is the landscape flag; when it is absent
		// the view stays in portrait.
		final boolean landscapeMode = a.getBoolean(0, false);
		setPortraitMode(!landscapeMode);
		a.recycle();
	}

	@Override
	public void setPortraitMode(boolean portraitMode) {
		final boolean landscapeRequested = !portraitMode;
		if (landscape != landscapeRequested) {
			landscape = !portraitMode;
			refreshDrawableState();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState;
		if (landscape) {
			// One extra slot is requested so mergeDrawableStates has room to write landscape_mode
			// into the returned array.
			drawableState = super.onCreateDrawableState(extraSpace + landscapeState.length);
			mergeDrawableStates(drawableState, landscapeState);
		} else {
			drawableState = super.onCreateDrawableState(extraSpace);
		}
		return drawableState;
	}

}
