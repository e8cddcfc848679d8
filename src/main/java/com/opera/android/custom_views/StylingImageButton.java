/*
 * All constructors chain to the three-argument one, so every instance is focusable and, unless a
 * style is passed in, uses the platform image-button style attribute.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * StylingImageView that behaves like an ImageButton: button style, focusable.
 */
public class StylingImageButton extends StylingImageView {

	public StylingImageButton(Context context) {
		this(context, null);
	}

	public StylingImageButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.imageButtonStyle);
	}

	public StylingImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFocusable(true);
	}
}
