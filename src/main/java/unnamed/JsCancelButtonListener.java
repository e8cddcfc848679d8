/*
 * Click listener tied to one JsDialog and its OperaDialog; it ignores which button fired.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * Cancel button of a JavaScript dialog: reports a dismissal, with the suppress checkbox.
 */
class JsCancelButtonListener implements DialogInterface.OnClickListener {
    final JsDialog owner;
    final OperaDialog dialog;

    JsCancelButtonListener(JsDialog owner, OperaDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The checkbox is read before dismiss, and its checked state is passed to notifyDismissed
        // as the only argument.
        owner.notifyDismissed(((CheckBox) dialog.findViewById(ResourceIds.js_dialog_checkbox_suppress_dialogs)).isChecked());
        dialog.dismiss();
    }
}
