/*
 * Tracks portrait or landscape mode for a layout subtree and forwards it to descendants that
 * implement PortraitModeListener. After inflation, onFinishInflate walks the children once and
 * records those listeners. setPortraitMode stores the new mode and, only when it differs from the
 * stored one, propagateOrientation pushes it to every recorded listener.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

import unnamed.PortraitModeListener;

public class OrientationLinearLayout extends LayoutDirectionLinearLayout implements PortraitModeListener {

	/**
	 * Filled from onFinishInflate, so views added to the tree later are not in it; it is never
	 * cleared, so each further collect call appends the same listeners again.
	 */
	protected final List<PortraitModeListener> orientableChildren = new LinkedList<PortraitModeListener>();

	/**
	 * Starts false, so a first setPortraitMode(true) changes nothing and forwards nothing.
	 */
	protected boolean landscape;

	public OrientationLinearLayout(Context context) {
		super(context);
	}

	public OrientationLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OrientationLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		collectOrientableChildren(this);
	}

	/**
	 * Depth-first search: a child that is a listener is recorded and not searched inside, while
	 * any other ViewGroup with children is searched further.
	 */
	protected void collectOrientableChildren(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View childAt = group.getChildAt(i);
			if (childAt instanceof PortraitModeListener) {
				orientableChildren.add((PortraitModeListener) childAt);
			} else if (childAt instanceof ViewGroup) {
				final ViewGroup childLayout = (ViewGroup) childAt;
				if (childLayout.getChildCount() > 0) {
					collectOrientableChildren(childLayout);
				}
			}
		}
	}

	@Override
	public void setPortraitMode(boolean portraitMode) {
		final boolean landscapeRequested = !portraitMode;
		if (landscape != landscapeRequested) {
			landscape = !portraitMode;
			propagateOrientation();
		}
	}
	
	/**
	 * Resends this view's orientation to all the collected PortraitModeListener children.
	 */
	public void propagateOrientation(){
		for (PortraitModeListener child : orientableChildren) {
			child.setPortraitMode(!landscape);
		}
	}

}
