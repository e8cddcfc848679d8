/*
 * Handles the positive button of a JavaScript dialog. It reads the suppress checkbox and the
 * prompt text from the stored dialog, reports both through notifyResult, then dismisses the stored
 * OperaDialog rather than the dialogInterface argument.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.TextView;

class JsPositiveListener implements DialogInterface.OnClickListener {
    final JsDialog owner;
    final OperaDialog dialog;

    JsPositiveListener(JsDialog owner, OperaDialog opera_dialog) {
        this.owner = owner;
        this.dialog = opera_dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        boolean suppresed = ((CheckBox) dialog.findViewById(ResourceIds.js_dialog_checkbox_suppress_dialogs)).isChecked();
        String text = ((TextView) dialog.findViewById(ResourceIds.js_dialog_text_prompt)).getText().toString();
        owner.notifyResult(text, suppresed);
        dialog.dismiss();
    }
}
