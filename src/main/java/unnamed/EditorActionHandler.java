/*
 * Editor-action listener for a dialog's text field that treats the keyboard's done action as a
 * press of the dialog's positive button.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

class EditorActionHandler implements TextView.OnEditorActionListener {
    final BrowserActivity browser;
    final EditText input;
    final DialogInterface.OnClickListener listener;
    final OperaDialog dialog;

    EditorActionHandler(BrowserActivity browser, EditText input, DialogInterface.OnClickListener listener, OperaDialog dialog) {
        this.browser = browser;
        this.input = input;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean val = false;
        switch (actionId) {
            // IME "done" action: confirm with the positive button
            case 6:
                // Empty input does not confirm, but the action is still reported as handled.
                if (!TextUtils.isEmpty(input.getText())) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, so the listener gets the same call as
                    // a positive button tap.
                    listener.onClick(dialog, -1);
                }
                val = true;
                break;
        }
        // Any other action returns false and gets default handling.
        return val;
    }
}
