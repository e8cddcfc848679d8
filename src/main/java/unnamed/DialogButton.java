/*
 * Holds one dialog button's text, listener and enabled state, buffering text and listener until
 * the Button view is attached with setButton. Setting the text shows both the button and the
 * dialog's footer container, and wraps the listener in a ButtonClickListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

class DialogButton {

    final OperaDialog owner;

    private final int which;
    /**
     * Text and listener saved while no Button is attached; setButton applies them.
     */
    private CharSequence pendingText;
    private DialogInterface.OnClickListener pendingListener;
    private Button button;
    private boolean buttonEnabled;

    public DialogButton(OperaDialog dialog, int which) {
        owner = dialog;
        buttonEnabled = true;
        this.which = which;
    }

    /**
     * Replays the pending text and listener only if text was set, then always reapplies the
     * enabled state, so calls made before the view existed take effect.
     */
    void setButton(Button button) {
        this.button = button;
        if (pendingText != null) {
            setTextAndListener(pendingText, pendingListener);
        }
        setButtonEnabled(buttonEnabled);
    }

    void setTextAndListener(CharSequence text, DialogInterface.OnClickListener clickListener) {
        if (button != null) {
            owner.footerContainer.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setOnClickListener(new ButtonClickListener(owner, which, clickListener));
        } else {
            pendingText = text;
            pendingListener = clickListener;
        }
    }

    void setButtonEnabled(boolean enabled) {
        buttonEnabled = enabled;
        if (button != null) {
            button.setEnabled(buttonEnabled);
        }
    }

    public boolean isButtonVisible() {
        return button != null && button.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing without an attached button or when its params are null. setLayoutParams is
     * called so the margin change triggers a new layout.
     */
    public void setRightMargin(int n) {
        if (button != null) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
            if (params != null) {
                params.rightMargin = n;
                button.setLayoutParams(params);
            }
        }
    }
}
