/*
 * EditText that reports back-key presses, focus changes and paste actions to a PanelListener set
 * through setListener. With no listener, it behaves as a plain EditText.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import unnamed.PanelListener;

public class ObservableEditText extends EditText {
    private PanelListener listener;

    public ObservableEditText(Context context) {
        super(context);
    }

    public ObservableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableEditText(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setListener(PanelListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean handled = true;
        // With a listener set, the back key is consumed on both press and release before the input
        // method sees it, and onOpen fires only on release.
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                listener.onOpen();
            }
        } else {
            handled = super.onKeyPreIme(keyCode, event);
        }
        return handled;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (listener != null) {
            // The listener is told of the focus change before the superclass handles it.
            listener.onVisibilityChanged(focused);
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // onClose runs before the paste, and onReset runs only after a paste that the superclass
        // reports as handled.
        if (id == android.R.id.paste && listener != null) {
            listener.onClose();
        }
        boolean handled = super.onTextContextMenuItem(id);
        if (handled && id == android.R.id.paste && listener != null) {
            listener.onReset();
        }
        return handled;
    }
}
