/*
 * Frame layout with an extra private_mode drawable state. setPrivateMode stores the flag and
 * refreshes the drawable state only when it changes; onCreateDrawableState then reserves one extra
 * slot and merges private_mode in, so state-list backgrounds can switch.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AttrResources;

public class PrivateFrameLayout extends LayoutDirectionFrameLayout {

	private static final int[] privateModeState = new int[] { AttrResources.private_mode };
	private boolean privateMode = false;

	public PrivateFrameLayout(Context context) {
		super(context);
	}

	public PrivateFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PrivateFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setPrivateMode(boolean privateMode) {
		if(privateMode != this.privateMode) {
			this.privateMode = privateMode;
			refreshDrawableState();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		final int[] drawableState;
		if(privateMode) {
			// The extra slot is the space mergeDrawableStates writes private_mode into.
			drawableState = super.onCreateDrawableState(extraSpace + privateModeState.length);
			mergeDrawableStates(drawableState, privateModeState);
		} else {
			drawableState = super.onCreateDrawableState(extraSpace);
		}
		return drawableState;
	}	
}
