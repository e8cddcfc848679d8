/*
 * Adds no behavior of its own: each constructor passes its arguments to StylingImageButton, so the
 * one- and two-argument forms also get the platform image-button default style.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image button whose drawables follow the private_mode state set by setPrivateMode.
 */
public class PrivateStateButton extends StylingImageButton {

	public PrivateStateButton(Context context) {
		super(context);
	}

	public PrivateStateButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PrivateStateButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
