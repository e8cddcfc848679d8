/*
 * ImageView that adds rtl, private_mode and airy drawable states, draws through a DrawableHolder
 * helper and loads glyph resources as GlyphDrawables. Attributes configure the helper, a default
 * image, the airy flag, an initial glyph and private mode. A layout direction change, reported
 * through the DirectionClient methods, re-applies RTL spacing and refreshes the drawable state.
 * restoreDefaultImage puts the default image back when the view is attached, not GONE and has no
 * drawable.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import unnamed.AttrResources;
import unnamed.DirectionClient;
import unnamed.DirectionResolver;
import unnamed.DrawableHolder;
import unnamed.GlyphDrawable;
import unnamed.LayoutDirectionUtils;
import unnamed.RtlSpacing;
import unnamed.StyleableIds;

public class StylingImageView extends ImageView implements DirectionClient {

	private static final int[] rtlState = new int[] { AttrResources.state_rtl };
	private static final int[] privateModeState = new int[] { AttrResources.private_mode };
	private static final int[] airyState = new int[] { AttrResources.airy };
	
	/**
	 * Tied to this view: refresh follows every drawable state change, and reset follows every
	 * configuration change.
	 */
	private final DrawableHolder drawableHelper = DrawableHolder.create(this, 1);

	private DirectionResolver layoutDirectionResolver;
	private RtlSpacing directionHelper;

	private boolean attached;
	private boolean privateMode = false;
	private boolean airy = false;
	/**
	 * 0 means no default image is configured.
	 */
	private int defaultImageResId;

	public StylingImageView(Context context) {
		this(context, null);
	}

	public StylingImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StylingImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	public void setPrivateMode(boolean privateMode) {
		if(privateMode != this.privateMode) {
			this.privateMode = privateMode;
			refreshDrawableState();
		}
	}

	@Override
	public int[] onCreateDrawableState(int extraSpace) {
		// The extra slots are counted before calling super, since each merge below writes into
		// that reserved space, so the count has to match the merges.
		int[] drawableState;

	    int extraCount = 0;
	    final boolean rtl = LayoutDirectionUtils.isRtlView(this);
	    if (rtl) extraCount += rtlState.length;
	    if (privateMode) extraCount += privateModeState.length;
	    if (airy) extraCount += airyState.length;
	    
		drawableState = super.onCreateDrawableState(extraCount + extraSpace);
		if(rtl) drawableState = mergeDrawableStates(drawableState, rtlState);
		if(privateMode) drawableState = mergeDrawableStates(drawableState, privateModeState);
		if (airy) drawableState = mergeDrawableStates(drawableState, airyState);

		return drawableState;
	}
	
	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		drawableHelper.refresh();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		drawableHelper.reset();
	}
	
	@SuppressLint("WrongCall")
	@Override
	public void draw(Canvas canvas) {
		// The current image is handed to the helper on every draw, so it follows image changes
		// made through any setter.
		final Drawable image = getDrawable();
		drawableHelper.setDrawable(image);
		super.draw(canvas);
	}

	private void restoreDefaultImage() {
		// Runs on attach and on visibility changes, so an image cleared while hidden comes back
		// once the view is attached and shown again.
		if (defaultImageResId != 0 && getDrawable() == null && attached && getVisibility() != GONE) {
			setImageResource(defaultImageResId);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The resolver is built in the constructor through readAttributes, so it is present here.
		layoutDirectionResolver.reset();
		attached = true;
		restoreDefaultImage();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}

	@Override
	public void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		restoreDefaultImage();
	}

	private void setGlyphDrawableResourceString(int resId) {
		setImageDrawable(GlyphDrawable.createDrawable(getContext(), resId));
	}

	@Override
	public void setImageResource(int resId) {
		// Glyph resources become GlyphDrawables; any other id goes through the normal ImageView
		// path.
		if (GlyphDrawable.isGlyphResource(getResources(), resId)) {
			setGlyphDrawableResourceString(resId);
		} else {
			super.setImageResource(resId);
		}
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		layoutDirectionResolver = new DirectionResolver(context, this, attrs);
		directionHelper = RtlSpacing.fromAttributes(context, attrs);

		// Index 0 configures the helper, 1 is the default image, 2 an initial glyph and 3 the airy
		// flag. privateMode below is assigned directly rather than through setPrivateMode.
		final TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.StylingImageView);
		drawableHelper.setFromTypedArray(a, 0);
		defaultImageResId = a.getResourceId(1, 0);
		airy = a.getBoolean(3, false);
		int glyphId = a.getResourceId(2, 0);
		a.recycle();
		
		final TypedArray aP = context.obtainStyledAttributes(attrs, StyleableIds.Private);
		privateMode = aP.getBoolean(0, false);
		aP.recycle();

		// Applied after the attribute array is recycled, since only the id was kept.
		if (glyphId != 0) {
			setImageDrawable(GlyphDrawable.createDrawable(getContext(), glyphId));
		}
	}

	@Override
	public DirectionResolver getLayoutDirectionResolver() {
		return layoutDirectionResolver;
	}

	@Override
	public DirectionClient getLayoutDirectionClientParent() {
		return LayoutDirectionUtils.findParentDirection(this);
	}

	@Override
	public void onLayoutDirectionChanged(boolean rtl) {
		// Re-applies direction-dependent spacing when it was configured, then refreshes the
		// drawable state so the rtl state follows the new direction.
		if (directionHelper != null) {
			directionHelper.apply(this);
		}
		refreshDrawableState();
	}
}
