/*
 * Drop target button whose look is driven by a ButtonState: hidden buttons are gone, shown ones
 * carry the action's icon, and hovered ones switch to the hover icon and hover text color. Its
 * DragAreaAction is looked up from the view's own id at construction. In vertical stacking mode
 * the icon moves from the start side to the top, above the text.
 */
package com.opera.android.dragndrop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.custom_views.StylingTextView;

import unnamed.GlyphDrawable;
import unnamed.ButtonState;
import unnamed.DragAreaAction;
import unnamed.ColorResources;

/**
 * A button that dragged items can be dropped onto.
 */
public class DragAreaDropButton extends StylingTextView {
	private boolean verticalStacking;
	private ButtonState state = ButtonState.HIDDEN;
	private DragAreaAction type = DragAreaAction.TRASH_CAN;
	private int textColor;
	private int hoverTextColor;

	public DragAreaDropButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyCompoundDrawables();
	}

	public DragAreaDropButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyCompoundDrawables();
	}

	public DragAreaDropButton(Context context) {
		super(context);
		applyCompoundDrawables();
	}

	private void applyCompoundDrawables() {
		// fromLabelRes maps the view id to the action, so the id is expected to match an action's
		// label resource.
		type = DragAreaAction.fromLabelRes(getId());
		textColor = getResources().getColor(ColorResources.favorites_drop_button_text_color);
		hoverTextColor = getResources().getColor(type.hoverTextColor);
	}

	private void setTopCompoundDrawable(Drawable topDrawable) {
		Drawable[] drawables = getCompoundDrawables();
		// The left, right and bottom drawables are kept; only the top slot is replaced.
		setCompoundDrawablesWithIntrinsicBounds(drawables[0], topDrawable, drawables[2], drawables[3]);
	}

	public void setVerticalStackingMode(boolean on) {
		if (verticalStacking != on) {
			verticalStacking = on;
			updateAppearance();
		}
	}

	public void setState(ButtonState state) {
		if (this.state != state) {
			this.state = state;
			updateAppearance();
		}
	}

	private void updateAppearance() {
		int visibility = View.VISIBLE;
		int textColor = this.textColor;
		Drawable featheredDrawable = null;
		switch (state) {
			case HIDDEN:
				// Stops any running animation before the button is removed from layout.
				clearAnimation();
				visibility = View.GONE;
				break;

			case SHOWN:
				featheredDrawable = GlyphDrawable.createDrawable(getContext(), type.iconRes);
				break;

			case HOVERED:
				featheredDrawable = GlyphDrawable.createDrawable(getContext(), type.hoverIconRes);
				textColor = hoverTextColor;
				break;
		}

		setVisibility(visibility);
		setTextColor(textColor);
		// Exactly one slot gets the icon, the top when stacking and the start side otherwise, and
		// the other slot is cleared.
		setStartAndEndDrawables(verticalStacking ? null : featheredDrawable, null);
		setTopCompoundDrawable(verticalStacking ? featheredDrawable : null);
	}

	public ButtonState getState() {
		return state;
	}

	public DragAreaAction getType() {
		return type;
	}
}
