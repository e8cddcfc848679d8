/*
 * Cancel listener for ChoiceDialog: a cancel, such as the back key, reports an unconfirmed result
 * with a null selection.
 */
package unnamed;

import android.content.DialogInterface;

class ChoiceDialogCancelHandler implements DialogInterface.OnCancelListener {

    final ChoiceDialog outer;

    ChoiceDialogCancelHandler(ChoiceDialog outer) {
        this.outer = outer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        outer.notifyResult(false, null);
    }
}
