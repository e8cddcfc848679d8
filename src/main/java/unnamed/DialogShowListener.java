package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * Wraps the dialog's show listener so keyboard handling runs first.
 */
class DialogShowListener implements DialogInterface.OnShowListener {

    final OperaDialog dialog;

    DialogShowListener(OperaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (this.dialog.invisibleFocusEnabled) {
            View v = this.dialog.getCurrentFocus();
            // The soft keyboard is shown only when invisible focus is on and the focused view is
            // a text field; the caller's show listener still runs afterwards.
            if (v instanceof EditText) {
                SoftInputMode.showKeyboard(this.dialog.getCurrentFocus());
            }
        }
        if (this.dialog.showListener != null) {
            this.dialog.showListener.onShow(dialog);
        }
    }
}
