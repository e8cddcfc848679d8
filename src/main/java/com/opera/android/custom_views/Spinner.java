/*
 * Spinning drawable view. onLayout centres the drawable's bounds on the origin, and onDraw moves
 * the origin to the view centre, rotates by an angle taken from the clock, draws, then schedules
 * its own next redraw. It keeps turning for as long as a drawable is set and the view keeps being
 * drawn.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.StyleableIds;

public class Spinner extends View {

	private Drawable spinnerDrawable;
	private long lastInvalidateTime;

	public Spinner(Context context) {
		super(context);
		readAttributes(context, null);
	}

	public Spinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public Spinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (spinnerDrawable != null) {
			final int width = getMeasuredWidth();
			final int height = getMeasuredHeight();
			// Bounds around (0,0) make the rotation pivot the drawable's centre; for example a 40
			// by 40 view gives bounds from -20 to 20.
			spinnerDrawable.setBounds(-width / 2, -height / 2, width / 2, height / 2);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (spinnerDrawable != null) {
			final int width = getMeasuredWidth();
			final int height = getMeasuredHeight();
			// One whole rotation every 1080 milliseconds.
			final long rotation = (SystemClock.uptimeMillis() / 3) % 360;
			canvas.save();
			canvas.translate(width / 2f, height / 2f);
			// The negative angle makes the rotation run counter-clockwise.
			canvas.rotate(-rotation);
			spinnerDrawable.draw(canvas);
			canvas.restore();
			// Limits scheduling to one redraw per 50 ms even when onDraw runs more often, giving
			// about 20 frames a second.
			if (SystemClock.uptimeMillis() - lastInvalidateTime >= 50) {
				lastInvalidateTime = SystemClock.uptimeMillis();
				postInvalidateDelayed(50);
			}
		}
	}

	/**
	 * Bounds are set only in onLayout, so a drawable set after layout keeps whatever bounds it has
	 * until the next layout pass.
	 */
	public void setDrawable(Drawable drawable) {
		spinnerDrawable = drawable;
		invalidate();
	}

	private void readAttributes(Context context, AttributeSet attributeSet) {
		final TypedArray a = context.obtainStyledAttributes(attributeSet, StyleableIds.Spinner);
		final int n = a.getIndexCount();
		for (int i = 0; i < n; i++) {
			// Attribute index 0 is the spinner drawable.
			final int attr = a.getIndex(i);
			switch (attr) {
				case 0:
					setDrawable(a.getDrawable(attr));
					break;
			}
		}
		a.recycle();
	}
}
