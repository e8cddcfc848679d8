/*
 * Lays out a row of DragAreaDropButton children and acts as their drag listener. When the width
 * changes, onMeasure chooses between side-by-side buttons and vertically stacked ones.
 * setButtonsState shows or hides the row and sets each button's state. The drag callbacks mark the
 * button under the drag as hovered and tint the drag session with that action's color. On drop
 * they post a DragAreaPayload with the dragged data and the button's action to the EventBus.
 */
package com.opera.android.dragndrop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belveza.dragarea.DragArea;

import java.util.List;

import unnamed.ButtonState;
import unnamed.DragAreaAction;
import unnamed.ButtonStateCallback;
import unnamed.DragAreaAttachCallback;
import unnamed.FavoritesEntryType;
import unnamed.DragAreaPayload;
import unnamed.ViewUtils;
import unnamed.DragSession;
import unnamed.DragEventListener;
import unnamed.DragEffect;
import unnamed.EventBus;
import unnamed.ResourceIds;

/**
 * Row of drop buttons shown while dragging; tracks which button is hovered and posts an event on drop.
 */
public class DragAreaDropButtons extends LinearLayout implements DragEventListener {
	/**
	 * Width the button layout was last computed for; it starts at 0, so the first nonzero measure
	 * computes it.
	 */
	private int lastWidth;
	private boolean hoveringButton;

	public DragAreaDropButtons(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DragAreaDropButtons(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);

		if (width != lastWidth) {
			lastWidth = width;
			List<DragAreaDropButton> buttons = ViewUtils.findViewsOfType(this, DragAreaDropButton.class);

			int sumButtonWidth = 0;
			int maxButtonWidth = 0;
			for (DragAreaDropButton button : buttons) {
				button.setVerticalStackingMode(false);
				// Each button is measured unconstrained in horizontal mode to get its natural
				// width.
				int oldSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				button.measure(oldSpec, oldSpec);
				maxButtonWidth = Math.max(maxButtonWidth, button.getMeasuredWidth());
				sumButtonWidth += button.getMeasuredWidth();
			}

			// Each button is at least 40 percent of an equal share and no narrower than the widest
			// button; for a width of 1000 and two buttons the share gives 200, so a widest button
			// of 250 makes the minimum 250.
			int minWidth = (int) Math.max(.4f * width / buttons.size(), maxButtonWidth);
			for (DragAreaDropButton button : buttons) {
				ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
				// If the natural widths do not fit side by side, every button stacks its icon
				// above the text and wraps its height.
				if (sumButtonWidth > width) {
					button.setVerticalStackingMode(true);
					layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

				} else {
					button.setVerticalStackingMode(false);
					layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
				}

				button.setLayoutParams(layoutParams);
				button.setMinWidth(minWidth);
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setButtonsState(ButtonState state, FavoritesEntryType entryType) {
		switch (state) {
			case HIDDEN:
				// INVISIBLE keeps the row's space in the layout while it is hidden.
				setVisibility(View.INVISIBLE);
				break;

			case SHOWN:
			case HOVERED:
				setVisibility(View.VISIBLE);
				break;
		}

		// With an entry type, only the buttons listed for that type get the state, and the others
		// keep theirs.
		if (entryType != null) {
			assert state == ButtonState.SHOWN;
			int textSize = 0;
			for (DragAreaAction action : entryType.buttons) {
				DragAreaDropButton button = (DragAreaDropButton) findViewById(action.labelRes);
				button.setState(state);
				textSize = (int) Math.max(textSize, button.getTextSize());
			}

			// Set custom divider
			assert (entryType.buttons.size() <= 2);
			View divider = findViewById(ResourceIds.drag_area_drop_buttons_divider);
			// The divider is shown only between two buttons.
			divider.setVisibility(entryType.buttons.size() == 1 ? View.GONE : View.VISIBLE);
			ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
			if (layoutParams.height != textSize) {
				// The divider height is twice the largest text size of the listed buttons.
				layoutParams.height = textSize * 2;
				divider.setLayoutParams(layoutParams);
			}

		} else {
			// Without an entry type, every drop button gets the state.
			ViewUtils.forEachViewOfType(this, DragAreaDropButton.class, new ButtonStateCallback(this, state));
		}
	}

	public void setDragArea(DragArea dragArea) {
		ViewUtils.forEachViewOfType(this, DragAreaDropButton.class, new DragAreaAttachCallback(this, dragArea));
	}

	@Override
	public void onDragPrepare(DragSession session, Object dragData, View dragDestinationView) {
		assert dragDestinationView instanceof DragAreaDropButton;
		int buttonLabelRes = dragDestinationView.getId();
		// Entering a button marks it hovered and tints the drag with its action's color.
		setButtonHovered(buttonLabelRes, true);

		DragAreaAction action = DragAreaAction.fromLabelRes(buttonLabelRes);
		session.setDragEffect(action.color);
		// Set on enter and cleared by the next start or move event. An exit that arrives right
		// after another button's enter therefore leaves that button's effect in place.
		hoveringButton = true;
	}

	@Override
	public void onDragStart(DragSession session, Object dragData, View dragDestinationView, float x, float y) {
		assert dragDestinationView instanceof DragAreaDropButton;
		hoveringButton = false;
	}

	@Override
	public void onDragLeave(DragSession session, Object dragData, View dragDestinationView) {
		assert dragDestinationView instanceof DragAreaDropButton;
		setButtonHovered(dragDestinationView.getId(), false);

		// Resets to the normal effect only when no enter has happened since the last start or move
		// event.
		if (!hoveringButton) {
			session.setDragEffect(DragEffect.NORMAL);
		}
	}

	@Override
	public void onDragMove(DragSession session, Object dragData, View dragDestinationView, float x, float y) {
		assert dragDestinationView instanceof DragAreaDropButton;
		hoveringButton = false;
	}

	@Override
	public void onDragDrop(DragSession session, Object dragData, View dragDestinationView, float x, float y) {
		assert dragDestinationView instanceof DragAreaDropButton;
		EventBus.post(new DragAreaPayload(dragData, ((DragAreaDropButton) dragDestinationView).getType()));
	}

	@Override
	public void onDragCancel(DragSession session, Object dragData, View dragDestinationView) {
		assert dragDestinationView instanceof DragAreaDropButton;
		// A cancelled drag unhovers its button and clears the flag, so the next leave resets the
		// effect.
		setButtonHovered(dragDestinationView.getId(), false);
		hoveringButton = false;
	}

	private void setButtonHovered(int buttonLabelRes, boolean hovered) {
		DragAreaDropButton button = (DragAreaDropButton) findViewById(buttonLabelRes);
		// Hidden buttons stay hidden; only shown and hovered ones toggle.
		if (button.getState() != ButtonState.HIDDEN) {
			button.setState(hovered ? ButtonState.HOVERED : ButtonState.SHOWN);
		}
	}
}
