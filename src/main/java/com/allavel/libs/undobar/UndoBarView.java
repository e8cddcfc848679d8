/*
 * Undo bar view that shows a message and an undo button, and keeps the message across state save
 * and restore through UndoBarView$SavedState. onFinishInflate looks up both child views by id.
 * setMessage and setOnUndoClickListener use those fields, so they work only once inflation has
 * finished.
 */
package com.allavel.libs.undobar;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.BaseBarView;
import unnamed.ResourceIds;

public class UndoBarView extends BaseBarView {

	private TextView messageView;
	private View undoButton;

	public UndoBarView(Context context) {
		super(context);
	}

	public UndoBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public UndoBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		messageView = (TextView) findViewById(ResourceIds.message);
		undoButton = findViewById(ResourceIds.button);
	}

	public void setMessage(CharSequence message) {
		messageView.setText(message);
	}

	public void setOnUndoClickListener(View.OnClickListener listener) {
		undoButton.setOnClickListener(listener);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		UndoBarView$SavedState ss = new UndoBarView$SavedState(superState);
		// The text is turned into a String, so styling spans on the message are not kept.
		ss.message = messageView.getText().toString();
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		// cast to the correct type; if it doesn't have the state you were
		// expecting, call super and return
		if (!(state instanceof UndoBarView$SavedState)) {
			// State of any other type goes straight to the superclass and leaves the message
			// unchanged.
			super.onRestoreInstanceState(state);
			return;
		}

		// cast to be able to read the data
		UndoBarView$SavedState ss = (UndoBarView$SavedState) state;

		// let the superclass restore its state
		super.onRestoreInstanceState(ss.getSuperState());

		// Runs after the superclass restore and needs messageView to be set already, which
		// onFinishInflate does.
		setMessage(ss.message);
	}

}
