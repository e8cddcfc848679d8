/*
 * Click listener for the Cancel button of a multi-choice ChoiceDialog; it reports an unconfirmed
 * result with a null selection.
 */
package unnamed;

import android.content.DialogInterface;

class ChoiceDialogCancelListener implements DialogInterface.OnClickListener {

    final ChoiceDialog outer;

    ChoiceDialogCancelListener(ChoiceDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.notifyResult(false, null);
    }
}
